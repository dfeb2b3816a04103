/*
 * Sets TopMusicFragment's playlist store from one Dagger provider, invoked by the fragment's
 * onCreate through injectTopMusicFragment. The provider is kept for the injector's life and asked
 * again on each injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.explore.fragment;

import com.fenlero.pamusicplayer.data.database.AppDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TopMusicFragment}.
 */
public final class TopMusicFragmentMembersInjector implements MembersInjector<TopMusicFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    public TopMusicFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider) {
        // Checks only with assertions enabled.
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<TopMusicFragment> create(
            Provider<AppDatabase> playlistStoreProvider) {
        return new TopMusicFragmentMembersInjector(playlistStoreProvider);
    }

    @Override
    public void injectMembers(TopMusicFragment instance) {
        // A null target throws NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One provider lookup per injection.
        instance.playlistStore = playlistStoreProvider.get();
    }
}
