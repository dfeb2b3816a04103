/*
 * Fills the musicStore field of a SongsFragment with a value taken from the MusicStore provider
 * given at construction. create is a static factory that only forwards to the constructor.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SongsFragment}.
 */
public final class SongsFragmentMembersInjector implements MembersInjector<SongsFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public SongsFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<SongsFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new SongsFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(SongsFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
