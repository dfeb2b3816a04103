/*
 * Fills RuleViewModel's two fields, mMusicStore and mPlaylistStore, from the providers given at
 * construction. RuleViewModel calls injectRuleViewModel at the start of its constructor, and that
 * call is expected to end here. The filled fields must be set before loadValues reads mMusicStore.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link RuleViewModel}.
 */
public final class RuleViewModelMembersInjector implements MembersInjector<RuleViewModel> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppDatabase> playlistStoreProvider;

    public RuleViewModelMembersInjector(Provider<MusicStore> musicStoreProvider,
                                        Provider<AppDatabase> playlistStoreProvider) {
        // Both providers are required. The asserts check this only when assertions are enabled.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<RuleViewModel> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppDatabase> playlistStoreProvider) {
        return new RuleViewModelMembersInjector(musicStoreProvider, playlistStoreProvider);
    }

    @Override
    public void injectMembers(RuleViewModel instance) {
        // The null check runs before either provider is asked, so a null target causes no lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, in field order.
        instance.mMusicStore = musicStoreProvider.get();
        instance.mPlaylistStore = playlistStoreProvider.get();
    }
}
