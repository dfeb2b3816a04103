/*
 * Fills three fields of a BaseActivity (preferences, API client and player controller), each from
 * its own provider. The instance method runs the three static helpers in a fixed order. An
 * injector for a subclass can call the same helpers, so these fields are filled the same way
 * everywhere.
 */
package com.fenlero.pamusicplayer.ui;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseActivity}. Its static helpers fill the
 * same three fields for the injectors of every subclass.
 */
public final class ActivityInjector implements MembersInjector<BaseActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public ActivityInjector(Provider<AppPreferences> prefStoreProvider,
                            Provider<ApiClient> apiClientProvider,
                            Provider<PlayerController> playerControllerProvider) {
        // Only checked when assertions are enabled; otherwise a null provider fails later, when
        // injectMembers first calls get() on it.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        // Gives the injector only as its interface type.
        return new ActivityInjector(prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Rejects null before any provider is asked, so no get() runs for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() once on each provider. Whether activities share one instance,
        // such as the single PlayerController, is up to the provider.
        injectPrefStore(instance, prefStoreProvider);
        injectApiClient(instance, apiClientProvider);
        injectPlayerController(instance, playerControllerProvider);
    }

    /**
     * Public and static, so an injector can fill this field without creating an ActivityInjector.
     */
    public static void injectPrefStore(BaseActivity instance,
                                       Provider<AppPreferences> prefStoreProvider) {
        instance.prefStore = prefStoreProvider.get();
    }

    public static void injectApiClient(BaseActivity instance,
                                       Provider<ApiClient> apiClientProvider) {
        instance.apiClient = apiClientProvider.get();
    }

    public static void injectPlayerController(BaseActivity instance,
                                              Provider<PlayerController> playerControllerProvider) {
        // Writes the field directly, so the field must not be private.
        instance.playerController = playerControllerProvider.get();
    }
}
