package com.fenlero.pamusicplayer.ui.library.recommendationTrack;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Same wiring as the artist injector, but aimed at TrackDetailsActivity.
 */
public final class TrackDetailsActivity_MembersInjector implements MembersInjector<TrackDetailsActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public TrackDetailsActivity_MembersInjector(Provider<AppPreferences> prefStoreProvider, Provider<ApiClient> apiClientProvider, Provider<PlayerController> playerControllerProvider) {
        // The checks are skipped when assertions are off, so null providers can get through.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<TrackDetailsActivity> create(Provider<AppPreferences> prefStoreProvider, Provider<ApiClient> apiClientProvider, Provider<PlayerController> playerControllerProvider) {
        return new TrackDetailsActivity_MembersInjector(prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(TrackDetailsActivity instance) {
        // A null target throws NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ActivityInjector.injectPrefStore(instance, this.prefStoreProvider);
            ActivityInjector.injectApiClient(instance, this.apiClientProvider);
            ActivityInjector.injectPlayerController(instance, this.playerControllerProvider);
        }
    }
}
