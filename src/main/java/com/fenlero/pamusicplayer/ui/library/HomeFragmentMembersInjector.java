/*
 * Fills the four dependency fields of a HomeFragment: music store, playlist database, API client
 * and preferences. Each field gets a value from its own provider. The providers are fixed at
 * construction through the constructor or create, and every injectMembers call asks all four
 * again, in declaration order.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link HomeFragment}.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<AppDatabase> playlistStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public HomeFragmentMembersInjector(Provider<MusicStore> musicStoreProvider,
                                       Provider<AppDatabase> playlistStoreProvider,
                                       Provider<ApiClient> apiClientProvider,
                                       Provider<AppPreferences> prefStoreProvider) {
        // The asserts only check when assertions are enabled. Without them a null provider is
        // stored, and the first injectMembers fails at that provider's get().
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<AppDatabase> playlistStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<AppPreferences> prefStoreProvider) {
        return new HomeFragmentMembersInjector(
                musicStoreProvider, playlistStoreProvider, apiClientProvider, prefStoreProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        if (instance == null) {
            // A null fragment is rejected before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Unlike the activity injectors here, values are taken from the providers and assigned
        // directly, so HomeFragment's fields must be accessible from this package.
        instance.musicStore = musicStoreProvider.get();
        instance.playlistStore = playlistStoreProvider.get();
        instance.apiClient = apiClientProvider.get();
        instance.prefStore = prefStoreProvider.get();
    }
}
