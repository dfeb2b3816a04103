/*
 * Fills the mPlaylistStore field of a RuleHeaderViewModel that was built outside the injector,
 * taking the AppDatabase from the provider given at construction. The static create method and the
 * public constructor do the same thing. injectMembers is the only step that writes to the target,
 * and it rejects a null target.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import com.fenlero.pamusicplayer.data.database.AppDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link RuleHeaderViewModel}.
 */
public final class RuleHeaderViewModelMembersInjector implements MembersInjector<RuleHeaderViewModel> {
    private final Provider<AppDatabase> playlistStoreProvider;

    public RuleHeaderViewModelMembersInjector(Provider<AppDatabase> playlistStoreProvider) {
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    public static MembersInjector<RuleHeaderViewModel> create(
            Provider<AppDatabase> playlistStoreProvider) {
        return new RuleHeaderViewModelMembersInjector(playlistStoreProvider);
    }

    @Override
    public void injectMembers(RuleHeaderViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so each view model holds whatever that
        // provider's binding returns at that moment.
        instance.mPlaylistStore = playlistStoreProvider.get();
    }
}
