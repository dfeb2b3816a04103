/*
 * Assigns a PreferencesFragment's music store and preference store from two Dagger providers,
 * calling get on each again at every injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.settings;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PreferencesFragment}.
 */
public final class PreferencesFragmentMembersInjector implements MembersInjector<PreferencesFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public PreferencesFragmentMembersInjector(Provider<MusicStore> musicStoreProvider,
                                              Provider<AppPreferences> prefStoreProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider surfaces at get
        // during injection.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<PreferencesFragment> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppPreferences> prefStoreProvider) {
        // Same as the constructor, typed as the MembersInjector interface.
        return new PreferencesFragmentMembersInjector(musicStoreProvider, prefStoreProvider);
    }

    @Override
    public void injectMembers(PreferencesFragment instance) {
        // A null fragment is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Music store first, then preference store; if the first get throws, neither field is set.
        instance.musicStore = musicStoreProvider.get();
        instance.prefStore = prefStoreProvider.get();
    }
}
