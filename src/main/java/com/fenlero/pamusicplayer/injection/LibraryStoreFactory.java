/*
 * Builds the library store for dependency injection by passing the context from its provider to
 * the store module on each get().
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.data.database.LibraryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link LibraryStore} that {@link StoreModule} provides.
 */
public final class LibraryStoreFactory implements Factory<LibraryStore> {
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    public LibraryStoreFactory(StoreModule module, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LibraryStore get() {
        // Keeps no instance of its own; a null from the module becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideLibraryStore(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same arguments as the constructor.
     */
    public static Factory<LibraryStore> create(
            StoreModule module,
            Provider<Context> contextProvider) {
        return new LibraryStoreFactory(module, contextProvider);
    }
}
