/*
 * Sets four package-private fields of SongViewModel from Dagger Providers, taken as music store,
 * preferences, player controller and playlist store. The static create method builds the injector
 * with the same four providers the constructor takes. Each provider is asked once per
 * injectMembers call, so a shared instance depends on each binding's scope. The asserts guard the
 * providers only when the JVM runs with assertions enabled.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SongViewModel}.
 */

public final class SongViewModelMembersInjector implements MembersInjector<SongViewModel> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<PlayerController> playerControllerProvider;

    /**
     * Typed as AppDatabase, and it supplies the view model's mPlaylistStore field.
     */
    private final Provider<AppDatabase> playlistStoreProvider;

    public SongViewModelMembersInjector(Provider<MusicStore> musicStoreProvider,
                                        Provider<AppPreferences> prefStoreProvider,
                                        Provider<PlayerController> playerControllerProvider,
                                        Provider<AppDatabase> playlistStoreProvider) {
        // Each provider is checked before it is stored, but only when assertions are enabled.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<SongViewModel> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppPreferences> prefStoreProvider,
            Provider<PlayerController> playerControllerProvider,
            Provider<AppDatabase> playlistStoreProvider) {
        return new SongViewModelMembersInjector(musicStoreProvider, prefStoreProvider, playerControllerProvider,
                playlistStoreProvider);
    }

    @Override
    public void injectMembers(SongViewModel instance) {
        // A null target throws here before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four fields are set in declaration order, one provider get call each.
        instance.mMusicStore = musicStoreProvider.get();
        instance.mPrefStore = prefStoreProvider.get();
        instance.mPlayerController = playerControllerProvider.get();
        instance.mPlaylistStore = playlistStoreProvider.get();
    }
}
