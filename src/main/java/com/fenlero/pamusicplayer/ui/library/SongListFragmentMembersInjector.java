/*
 * Fills SongListFragment's package-private musicStore field from a Dagger Provider when
 * injectMembers runs. The constructor's assert only fires when assertions are enabled in the JVM.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SongListFragment}.
 */

public final class SongListFragmentMembersInjector implements MembersInjector<SongListFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public SongListFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<SongListFragment> create(Provider<MusicStore> musicStoreProvider) {
        return new SongListFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(SongListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so whether instances are shared depends on the
        // binding's scope.
        instance.musicStore = musicStoreProvider.get();
    }
}
