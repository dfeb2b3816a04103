/*
 * Assigns a ThemeFragment's preference store, API client and player controller from three Dagger
 * providers. get is called on each again at every injectMembers call, so sharing between fragments
 * depends on each provider's scope.
 */
package com.fenlero.pamusicplayer.ui.settings;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ThemeFragment}.
 */
public final class ThemeFragmentMembersInjector implements MembersInjector<ThemeFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public ThemeFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                        Provider<ApiClient> apiClientProvider,
                                        Provider<PlayerController> playerControllerProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider surfaces at get
        // during injection.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    /**
     * Same as the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<ThemeFragment> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new ThemeFragmentMembersInjector(
                prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(ThemeFragment instance) {
        // A null fragment fails with this NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in declaration order; if a provider throws, the fields after it stay unset.
        instance.prefStore = prefStoreProvider.get();
        instance.apiClient = apiClientProvider.get();
        instance.playerController = playerControllerProvider.get();
    }
}
