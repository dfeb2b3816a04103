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
    /**
     * Names are crossed: dataManager is the AppPreferences provider and preferences is the
     * ApiClient provider.
     */
    private final Provider<AppPreferences> dataManager;

    private final Provider<ApiClient> preferences;

    private final Provider<PlayerController> playerController;

    public TrackDetailsActivity_MembersInjector(Provider<AppPreferences> dataManagerProvider, Provider<ApiClient> preferencesProvider, Provider<PlayerController> playerControllerProvider) {
        // The checks are skipped when assertions are off, so null providers can get through.
        assert dataManagerProvider != null;
        this.dataManager = dataManagerProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
        assert playerControllerProvider != null;
        this.playerController = playerControllerProvider;
    }

    public static MembersInjector<TrackDetailsActivity> create(Provider<AppPreferences> dataManagerProvider, Provider<ApiClient> preferencesProvider, Provider<PlayerController> playerControllerProvider) {
        return new TrackDetailsActivity_MembersInjector(dataManagerProvider, preferencesProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(TrackDetailsActivity instance) {
        // A null target throws NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ActivityInjector.injectPrefStore(instance, this.dataManager);
            ActivityInjector.injectApiClient(instance, this.preferences);
            ActivityInjector.injectPlayerController(instance, this.playerController);
        }
    }
}
