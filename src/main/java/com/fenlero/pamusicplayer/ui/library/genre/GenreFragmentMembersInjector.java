/*
 * Fills the musicStore field of a GenreFragment with a value taken from the MusicStore provider
 * given at construction. create is a static factory that only forwards to the constructor.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link GenreFragment}.
 */
public final class GenreFragmentMembersInjector implements MembersInjector<GenreFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public GenreFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<GenreFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new GenreFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(GenreFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
