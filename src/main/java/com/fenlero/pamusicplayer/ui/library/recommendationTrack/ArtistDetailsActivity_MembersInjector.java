package com.fenlero.pamusicplayer.ui.library.recommendationTrack;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Copies the three providers into an ArtistDetailsActivity through the shared ActivityInjector
 * helpers.
 */
public final class ArtistDetailsActivity_MembersInjector implements MembersInjector<ArtistDetailsActivity> {
    /**
     * The field names swap meanings: dataManager holds AppPreferences and preferences holds
     * ApiClient.
     */
    private final Provider<AppPreferences> dataManager;

    private final Provider<ApiClient> preferences;

    private final Provider<PlayerController> playerController;

    public ArtistDetailsActivity_MembersInjector(Provider<AppPreferences> dataManagerProvider, Provider<ApiClient> preferencesProvider, Provider<PlayerController> playerControllerProvider) {
        // The asserts only run when assertions are enabled; otherwise a null provider is stored
        // without any check.
        assert dataManagerProvider != null;
        this.dataManager = dataManagerProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
        assert playerControllerProvider != null;
        this.playerController = playerControllerProvider;
    }

    public static MembersInjector<ArtistDetailsActivity> create(Provider<AppPreferences> dataManagerProvider, Provider<ApiClient> preferencesProvider, Provider<PlayerController> playerControllerProvider) {
        return new ArtistDetailsActivity_MembersInjector(dataManagerProvider, preferencesProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(ArtistDetailsActivity instance) {
        // Fails fast on null rather than passing null to the injector helpers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each helper receives the Provider object itself rather than a value already obtained
            // from it.
            ActivityInjector.injectPrefStore(instance, this.dataManager);
            ActivityInjector.injectApiClient(instance, this.preferences);
            ActivityInjector.injectPlayerController(instance, this.playerController);
        }
    }
}
