/*
 * Fills the musicStore field of a GenresFragment from a MusicStore provider. create wraps the
 * constructor, and each injectMembers call fetches one value from the provider and assigns it to
 * the given fragment.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link GenresFragment}.
 */
public final class GenresFragmentMembersInjector implements MembersInjector<GenresFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public GenresFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        // This check runs only when Java assertions are enabled; without them a null provider is
        // stored and fails with a NullPointerException at get.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<GenresFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new GenresFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(GenresFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
