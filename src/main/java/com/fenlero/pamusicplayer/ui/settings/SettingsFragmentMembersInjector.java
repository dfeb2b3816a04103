/*
 * Assigns a SettingsFragment's preference store and player controller from two Dagger providers,
 * calling get on each again at every injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.settings;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SettingsFragment}.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public SettingsFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                           Provider<PlayerController> playerControllerProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider surfaces at get
        // during injection.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<SettingsFragment> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<PlayerController> playerControllerProvider) {
        // Same as the constructor, typed as the MembersInjector interface.
        return new SettingsFragmentMembersInjector(prefStoreProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // A null fragment is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Preference store first, then player controller; a throwing provider leaves the later
        // field unset.
        instance.prefStore = prefStoreProvider.get();
        instance.playerController = playerControllerProvider.get();
    }
}
