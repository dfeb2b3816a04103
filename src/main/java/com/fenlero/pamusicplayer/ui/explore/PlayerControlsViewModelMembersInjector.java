/*
 * Sets PlayerControlsViewModel's player controller and preferences from two Dagger providers; the
 * view model's constructor reaches it through injectPlayerControlsViewModel. create() is the
 * factory form of the constructor and returns the same kind of injector.
 */
package com.fenlero.pamusicplayer.ui.explore;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlayerControlsViewModel}.
 */
public final class PlayerControlsViewModelMembersInjector implements MembersInjector<PlayerControlsViewModel> {
    private final Provider<PlayerController> playerControllerProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public PlayerControlsViewModelMembersInjector(Provider<PlayerController> playerControllerProvider,
                                                  Provider<AppPreferences> prefStoreProvider) {
        // These null checks hold only with assertions enabled; without them a null provider is
        // stored as given.
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<PlayerControlsViewModel> create(
            Provider<PlayerController> playerControllerProvider,
            Provider<AppPreferences> prefStoreProvider) {
        return new PlayerControlsViewModelMembersInjector(
                playerControllerProvider, prefStoreProvider);
    }

    @Override
    public void injectMembers(PlayerControlsViewModel instance) {
        if (instance == null) {
            // Rejects a null target before touching either provider.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Controller first, then preferences; each call asks its provider once.
        instance.mPlayerController = playerControllerProvider.get();
        instance.mPrefStore = prefStoreProvider.get();
    }
}
