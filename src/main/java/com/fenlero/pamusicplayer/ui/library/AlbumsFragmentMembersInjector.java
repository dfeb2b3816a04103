/*
 * Sets AlbumsFragment's preferences from one Dagger provider; the fragment's onCreate calls it
 * through injectAlbumsFragment before it wires up the album list.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AlbumsFragment}.
 */
public final class AlbumsFragmentMembersInjector implements MembersInjector<AlbumsFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    public AlbumsFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider) {
        // Checks only when assertions are enabled.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<AlbumsFragment> create(
            Provider<AppPreferences> prefStoreProvider) {
        return new AlbumsFragmentMembersInjector(prefStoreProvider);
    }

    @Override
    public void injectMembers(AlbumsFragment instance) {
        // A null fragment is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One provider lookup per injection.
        instance.prefStore = prefStoreProvider.get();
    }
}
