/*
 * Builds the music store for dependency injection: each get() resolves the context and then the
 * preferences and passes both to the store module.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link MusicStore} that {@link StoreModule} provides.
 */
public final class MusicStoreFactory implements Factory<MusicStore> {
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public MusicStoreFactory(StoreModule module,
                             Provider<Context> contextProvider,
                             Provider<AppPreferences> prefStoreProvider) {
        // These asserts are skipped unless the JVM runs with assertions enabled, so a null
        // provider would fail later, at get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    @Override
    public MusicStore get() {
        // Keeps no instance; a null from the module becomes a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideMusicStore(contextProvider.get(), prefStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry that matches the constructor's three arguments.
     */
    public static Factory<MusicStore> create(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> prefStoreProvider) {
        return new MusicStoreFactory(module, contextProvider, prefStoreProvider);
    }
}
