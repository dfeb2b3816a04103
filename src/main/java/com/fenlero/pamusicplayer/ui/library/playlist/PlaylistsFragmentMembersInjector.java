/*
 * Assigns a PlaylistsFragment's playlistStore and libraryStore fields from two providers. create
 * wraps the constructor, and each injectMembers call fetches one value from each provider and
 * writes both fields.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.data.database.LibraryStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlaylistsFragment}.
 */
public final class PlaylistsFragmentMembersInjector implements MembersInjector<PlaylistsFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    private final Provider<LibraryStore> libraryStoreProvider;

    public PlaylistsFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider,
                                            Provider<LibraryStore> libraryStoreProvider) {
        // These checks run only when Java assertions are enabled; without them a null provider is
        // stored and fails later at get.
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
        assert libraryStoreProvider != null;
        this.libraryStoreProvider = libraryStoreProvider;
    }

    public static MembersInjector<PlaylistsFragment> create(
            Provider<AppDatabase> playlistStoreProvider,
            Provider<LibraryStore> libraryStoreProvider) {
        return new PlaylistsFragmentMembersInjector(playlistStoreProvider, libraryStoreProvider);
    }

    @Override
    public void injectMembers(PlaylistsFragment instance) {
        // A null fragment is refused before any provider is called, so no value is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playlistStore = playlistStoreProvider.get();
        instance.libraryStore = libraryStoreProvider.get();
    }
}
