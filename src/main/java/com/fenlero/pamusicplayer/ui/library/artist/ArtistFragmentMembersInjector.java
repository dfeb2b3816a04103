/*
 * Fills the musicStore field of an ArtistFragment with a value taken from the MusicStore provider
 * given at construction. create is a static factory that only forwards to the constructor.
 */
package com.fenlero.pamusicplayer.ui.library.artist;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ArtistFragment}.
 */
public final class ArtistFragmentMembersInjector implements MembersInjector<ArtistFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public ArtistFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<ArtistFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new ArtistFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(ArtistFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
