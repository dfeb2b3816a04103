/*
 * Assigns a SearchFragment's music store and playlist store from two Dagger providers, calling get
 * on each again at every injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.search;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SearchFragment}.
 */
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppDatabase> playlistStoreProvider;

    public SearchFragmentMembersInjector(Provider<MusicStore> musicStoreProvider,
                                         Provider<AppDatabase> playlistStoreProvider) {
        // Asserts only run with assertions enabled; otherwise a null provider fails later, at get.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<SearchFragment> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppDatabase> playlistStoreProvider) {
        // Same as the constructor, typed as the MembersInjector interface.
        return new SearchFragmentMembersInjector(musicStoreProvider, playlistStoreProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private, so this same-package injector can reach them;
        // SearchFragment.onCreate needs both set before it builds its view model.
        instance.musicStore = musicStoreProvider.get();
        instance.playlistStore = playlistStoreProvider.get();
    }
}
