/*
 * Injects a TopTracksActivity in two steps. First the three providers are handed to
 * ActivityInjector, which fills the fields it handles. Then connectionSettings is set from the
 * preferences provider. connectionSettings gets its own get() call on a provider that
 * ActivityInjector also receives, so whether the two fields end up with the same AppPreferences
 * object depends on that provider.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TopTracksActivity}.
 */

public final class TopTracksActivityMembersInjector implements MembersInjector<TopTracksActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    /**
     * Each provider must be non-null; the asserts check this only when assertions are enabled.
     */
    public TopTracksActivityMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                             Provider<ApiClient> apiClientProvider,
                                             Provider<PlayerController> playerControllerProvider) {
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<TopTracksActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new TopTracksActivityMembersInjector(prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(TopTracksActivity instance) {
        // A null target fails with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityInjector.injectPrefStore(instance, prefStoreProvider);
        ActivityInjector.injectApiClient(instance, apiClientProvider);
        ActivityInjector.injectPlayerController(instance, playerControllerProvider);
        // Runs after the ActivityInjector calls and uses a separate get() on the same preferences
        // provider.
        instance.connectionSettings = prefStoreProvider.get();
    }
}
