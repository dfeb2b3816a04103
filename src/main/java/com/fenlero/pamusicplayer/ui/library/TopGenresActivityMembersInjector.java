/*
 * Injects TopGenresActivity by handing the preferences, API client and player controller providers
 * to shared ActivityInjector helpers, then setting the activity's own connectionSettings field.
 * The static create method builds the injector from the same three providers. Fields owned by the
 * base activity are filled before the subclass field.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TopGenresActivity}.
 */

public final class TopGenresActivityMembersInjector implements MembersInjector<TopGenresActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public TopGenresActivityMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                            Provider<ApiClient> apiClientProvider,
                                            Provider<PlayerController> playerControllerProvider) {
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<TopGenresActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new TopGenresActivityMembersInjector(prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(TopGenresActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These three fields are filled through ActivityInjector, in the same order the top
        // artists activity injector uses.
        ActivityInjector.injectPrefStore(instance, prefStoreProvider);
        ActivityInjector.injectApiClient(instance, apiClientProvider);
        ActivityInjector.injectPlayerController(instance, playerControllerProvider);
        // connectionSettings comes from its own get call on the preferences provider, so it is the
        // same object as the injected preferences only if that binding is shared.
        instance.connectionSettings = prefStoreProvider.get();
    }
}
