/*
 * Builds the player controller for dependency injection by resolving the context and preferences
 * and passing them to the player module on each get().
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link PlayerController} that {@link PlayerModule} provides.
 */
public final class PlayerControllerFactory implements Factory<PlayerController> {
    private final PlayerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public PlayerControllerFactory(PlayerModule module,
                                   Provider<Context> contextProvider,
                                   Provider<AppPreferences> prefStoreProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    @Override
    public PlayerController get() {
        // Both providers are resolved on every call, before the module runs, and the result is not
        // cached here; a null from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePlayerController(contextProvider.get(), prefStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same three arguments, in the same order, as the constructor.
     */
    public static Factory<PlayerController> create(
            PlayerModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> prefStoreProvider) {
        return new PlayerControllerFactory(module, contextProvider, prefStoreProvider);
    }
}
