/*
 * Fills TopArtistsFragment's package-private prefStore field from a Dagger Provider when
 * injectMembers runs. The constructor's assert checks the provider only when the JVM has
 * assertions enabled.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TopArtistsFragment}.
 */

public final class TopArtistsFragmentMembersInjector implements MembersInjector<TopArtistsFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    public TopArtistsFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider) {
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<TopArtistsFragment> create(Provider<AppPreferences> prefStoreProvider) {
        return new TopArtistsFragmentMembersInjector(prefStoreProvider);
    }

    @Override
    public void injectMembers(TopArtistsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get call is made per injection, so sharing of the preferences instance depends on
        // the binding's scope.
        instance.prefStore = prefStoreProvider.get();
    }
}
