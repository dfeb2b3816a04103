/*
 * Fills a PlaylistDetailFragment's playlistStore field with an AppDatabase from a provider, for
 * the injectPlaylistDetailFragment call in the fragment's onCreate. That call comes before
 * onCreateView loads or saves songs through the field.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.data.database.AppDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlaylistDetailFragment}.
 */
public final class PlaylistDetailFragmentMembersInjector implements MembersInjector<PlaylistDetailFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    public PlaylistDetailFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider) {
        // This null check runs only when Java assertions are enabled.
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<PlaylistDetailFragment> create(
            Provider<AppDatabase> playlistStoreProvider) {
        return new PlaylistDetailFragmentMembersInjector(playlistStoreProvider);
    }

    @Override
    public void injectMembers(PlaylistDetailFragment instance) {
        // A null fragment is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playlistStore = playlistStoreProvider.get();
    }
}
