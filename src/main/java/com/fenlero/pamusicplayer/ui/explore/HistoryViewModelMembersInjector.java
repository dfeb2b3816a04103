/*
 * Sets HistoryViewModel's two stores from Dagger providers, called from the view model's
 * constructor through injectHistoryViewModel. The providers are kept for the injector's life and
 * asked once per field on each injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.explore;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link HistoryViewModel}.
 */
public final class HistoryViewModelMembersInjector implements MembersInjector<HistoryViewModel> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppDatabase> playlistStoreProvider;

    public HistoryViewModelMembersInjector(Provider<MusicStore> musicStoreProvider,
                                           Provider<AppDatabase> playlistStoreProvider) {
        // Assertions run only when enabled, so in a normal run a null provider is kept and
        // surfaces as a NullPointerException at injection.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<HistoryViewModel> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppDatabase> playlistStoreProvider) {
        return new HistoryViewModelMembersInjector(musicStoreProvider, playlistStoreProvider);
    }

    @Override
    public void injectMembers(HistoryViewModel instance) {
        if (instance == null) {
            // A null target is rejected before any provider is asked.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mMusicStore = musicStoreProvider.get();
        instance.mPlaylistStore = playlistStoreProvider.get();
    }
}
