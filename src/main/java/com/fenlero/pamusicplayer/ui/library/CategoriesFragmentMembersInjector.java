/*
 * Fills CategoriesFragment's package-private prefStore field from a Dagger Provider each time
 * injectMembers is called. The constructor's assert only checks its argument when the JVM runs
 * with assertions enabled.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CategoriesFragment}.
 */

public final class CategoriesFragmentMembersInjector implements MembersInjector<CategoriesFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    public CategoriesFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider) {
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<CategoriesFragment> create(Provider<AppPreferences> prefStoreProvider) {
        return new CategoriesFragmentMembersInjector(prefStoreProvider);
    }

    @Override
    public void injectMembers(CategoriesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again for each injection, so whether fragments share one
        // AppPreferences depends on how that binding is scoped.
        instance.prefStore = prefStoreProvider.get();
    }
}
