/*
 * Sets HistoryFragment's playlist store from a Dagger provider when the fragment's onCreate calls
 * injectHistoryFragment; the provider is kept and asked once per injection.
 */
package com.fenlero.pamusicplayer.ui.explore.fragment;

import com.fenlero.pamusicplayer.data.database.AppDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link HistoryFragment}.
 */
public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    public HistoryFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider) {
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<HistoryFragment> create(
            Provider<AppDatabase> playlistStoreProvider) {
        return new HistoryFragmentMembersInjector(playlistStoreProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        // A null fragment throws at once rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection assigns the field anew from a fresh provider lookup.
        instance.playlistStore = playlistStoreProvider.get();
    }
}
