/*
 * Assigns a PlaylistEditFragment's playlistStore from a provider, fetching one value per
 * injectMembers call; create wraps the constructor.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import com.fenlero.pamusicplayer.data.database.AppDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlaylistEditFragment}.
 */
public final class PlaylistEditFragmentMembersInjector implements MembersInjector<PlaylistEditFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    public PlaylistEditFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider) {
        // This check runs only when assertions are enabled; without them a null provider fails
        // later at get.
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<PlaylistEditFragment> create(
            Provider<AppDatabase> playlistStoreProvider) {
        return new PlaylistEditFragmentMembersInjector(playlistStoreProvider);
    }

    @Override
    public void injectMembers(PlaylistEditFragment instance) {
        // A null fragment is refused before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playlistStore = playlistStoreProvider.get();
    }
}
