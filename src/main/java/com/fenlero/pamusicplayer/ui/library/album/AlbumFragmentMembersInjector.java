/*
 * Fills the musicStore field of an AlbumFragment with a value taken from the MusicStore provider
 * given at construction. create is a static factory that only forwards to the constructor.
 */
package com.fenlero.pamusicplayer.ui.library.album;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AlbumFragment}.
 */
public final class AlbumFragmentMembersInjector implements MembersInjector<AlbumFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public AlbumFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<AlbumFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new AlbumFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(AlbumFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
