/*
 * Fills an activity's injected dependencies by handing three Providers, stored at construction, to
 * ActivityInjector's static helpers. create is a factory equivalent to the constructor.
 * injectMembers rejects a null target, then passes the preference, API client and player
 * controller providers in that order.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArtistDetailsActivity_MembersInjector implements MembersInjector<ArtistDetailsActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public ArtistDetailsActivity_MembersInjector(Provider<AppPreferences> prefStoreProvider, Provider<ApiClient> apiClientProvider, Provider<PlayerController> playerControllerProvider) {
        // Plain Java asserts run only when assertions are enabled. Otherwise a null provider is
        // stored unchecked and fails only when it is used.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<ArtistDetailsActivity> create(Provider<AppPreferences> prefStoreProvider, Provider<ApiClient> apiClientProvider, Provider<PlayerController> playerControllerProvider) {
        return new ArtistDetailsActivity_MembersInjector(prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(ArtistDetailsActivity instance) {
        // A null target throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each helper receives the Provider itself rather than a resolved value.
            ActivityInjector.injectPrefStore(instance, this.prefStoreProvider);
            ActivityInjector.injectApiClient(instance, this.apiClientProvider);
            ActivityInjector.injectPlayerController(instance, this.playerControllerProvider);
        }
    }
}
