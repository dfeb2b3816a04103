/*
 * Fills an ArtistViewModel's music store and player controller fields from two providers fixed at
 * construction. The constructor and create build the same object. injectMembers may run any number
 * of times, and each call asks both providers again.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ArtistViewModel}.
 */
public final class ArtistViewModelMembersInjector implements MembersInjector<ArtistViewModel> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public ArtistViewModelMembersInjector(Provider<MusicStore> musicStoreProvider,
                                          Provider<PlayerController> playerControllerProvider) {
        // These asserts only check when Java assertions are enabled. Otherwise a null provider is
        // stored as is and fails with a NullPointerException at the first injectMembers.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<ArtistViewModel> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new ArtistViewModelMembersInjector(musicStoreProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(ArtistViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so ArtistViewModel must keep them accessible from this
        // package.
        instance.mMusicStore = musicStoreProvider.get();
        instance.mPlayerController = playerControllerProvider.get();
    }
}
