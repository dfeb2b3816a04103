/*
 * Fills a SearchActivity's injected fields from five Dagger providers. The three fields that
 * belong to its activity base go through ActivityInjector's static helpers, and the music and
 * playlist stores are assigned directly. The providers are fixed at construction and get is called
 * on them again at each injectMembers call, so whether two activities share a store depends on how
 * each provider is scoped.
 */
package com.fenlero.pamusicplayer.ui.search;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SearchActivity}.
 */
public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<PlayerController> playerControllerProvider;

    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppDatabase> playlistStoreProvider;

    public SearchActivityMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                         Provider<ApiClient> apiClientProvider,
                                         Provider<PlayerController> playerControllerProvider,
                                         Provider<MusicStore> musicStoreProvider,
                                         Provider<AppDatabase> playlistStoreProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored as is and only fails when injectMembers calls get on it.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
    }

    /**
     * Same as the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<SearchActivity> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<PlayerController> playerControllerProvider,
            Provider<MusicStore> musicStoreProvider,
            Provider<AppDatabase> playlistStoreProvider) {
        return new SearchActivityMembersInjector(
                prefStoreProvider, apiClientProvider,
                playerControllerProvider, musicStoreProvider, playlistStoreProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are filled before the SearchActivity ones; an exception from a
        // provider here leaves the later fields unset.
        ActivityInjector.injectPrefStore(instance, prefStoreProvider);
        ActivityInjector.injectApiClient(instance, apiClientProvider);
        ActivityInjector.injectPlayerController(instance, playerControllerProvider);
        // Direct assignment works because these fields are package-private and this injector
        // shares SearchActivity's package.
        instance.musicStore = musicStoreProvider.get();
        instance.playlistStore = playlistStoreProvider.get();
    }
}
