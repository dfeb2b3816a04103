/*
 * Fills a LibraryFragment's musicStore field from a provider held since construction, for a
 * fragment the system created rather than the injection component. Each injection asks the
 * provider for a MusicStore.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link LibraryFragment}.
 */
public final class LibraryFragmentMembersInjector implements MembersInjector<LibraryFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public LibraryFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<LibraryFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new LibraryFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(LibraryFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
