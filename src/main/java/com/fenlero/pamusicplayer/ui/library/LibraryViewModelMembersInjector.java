/*
 * Fills a LibraryViewModel's mPrefStore field from a provider held since construction, for the
 * component's injectLibraryViewModel call made in the view model's constructor.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link LibraryViewModel}.
 */
public final class LibraryViewModelMembersInjector implements MembersInjector<LibraryViewModel> {
    private final Provider<AppPreferences> prefStoreProvider;

    public LibraryViewModelMembersInjector(Provider<AppPreferences> prefStoreProvider) {
        // This null check runs only when Java assertions are enabled.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<LibraryViewModel> create(
            Provider<AppPreferences> prefStoreProvider) {
        return new LibraryViewModelMembersInjector(prefStoreProvider);
    }

    @Override
    public void injectMembers(LibraryViewModel instance) {
        // A null view model is rejected with a NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPrefStore = prefStoreProvider.get();
    }
}
