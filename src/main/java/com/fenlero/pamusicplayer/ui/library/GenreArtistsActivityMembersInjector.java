/*
 * Injects a GenreArtistsActivity. Its preferences, API client and player controller providers go
 * through the matching ActivityInjector methods, and the activity's own connectionSettings field
 * is set as well. Providers are fixed at construction by the constructor or create, and each
 * injectMembers call uses them again.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link GenreArtistsActivity}.
 */
public final class GenreArtistsActivityMembersInjector implements MembersInjector<GenreArtistsActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public GenreArtistsActivityMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                               Provider<ApiClient> apiClientProvider,
                                               Provider<PlayerController> playerControllerProvider) {
        // With assertions disabled these checks do nothing, and a null provider is stored
        // unchecked.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<GenreArtistsActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new GenreArtistsActivityMembersInjector(
                prefStoreProvider, apiClientProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(GenreArtistsActivity instance) {
        // A null activity stops the call before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityInjector.injectPrefStore(instance, prefStoreProvider);
        ActivityInjector.injectApiClient(instance, apiClientProvider);
        ActivityInjector.injectPlayerController(instance, playerControllerProvider);
        // A second get() on the preferences provider fills the field that the activity's
        // connection checks read. Whether it is the same object ActivityInjector received depends
        // on how that provider is scoped.
        instance.connectionSettings = prefStoreProvider.get();
    }
}
