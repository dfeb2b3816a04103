/*
 * Sets the three dependencies AboutActivity inherits from BaseActivity, each from its own Dagger
 * provider. Those fields are package-private in the ui package, so this class in ui.about cannot
 * assign them itself and passes each instance and provider to ActivityInjector instead.
 * AboutActivity.onCreate reaches injectMembers through the component's injectAboutActivity.
 */
package com.fenlero.pamusicplayer.ui.about;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AboutActivity}.
 */
public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public AboutActivityMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                        Provider<ApiClient> apiClientProvider,
                                        Provider<PlayerController> playerControllerProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and only fails once injection uses it.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<AboutActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new AboutActivityMembersInjector(
                prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Preferences, API client and player controller are handed over in this order, one call
        // per provider.
        ActivityInjector.injectPrefStore(instance, prefStoreProvider);
        ActivityInjector.injectApiClient(instance, apiClientProvider);
        ActivityInjector.injectPlayerController(instance, playerControllerProvider);
    }
}
