/*
 * Fills four fields of an ArtistsFragment, in the order musicStore, repository, prefStore and
 * apiClient, each from its own provider. create is a static factory that only forwards to the
 * constructor, which keeps the providers for every later injection.
 */
package com.fenlero.pamusicplayer.ui.library.artist;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.network.repository.data.Repository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ArtistsFragment}.
 */
public final class ArtistsFragmentMembersInjector implements MembersInjector<ArtistsFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<Repository> repositoryProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    /**
     * Every provider must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null provider surfaces later in injectMembers as a NullPointerException from
     * get().
     */
    public ArtistsFragmentMembersInjector(Provider<MusicStore> musicStoreProvider,
                                          Provider<Repository> repositoryProvider,
                                          Provider<AppPreferences> prefStoreProvider,
                                          Provider<ApiClient> apiClientProvider) {
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<ArtistsFragment> create(
            Provider<MusicStore> musicStoreProvider,
            Provider<Repository> repositoryProvider,
            Provider<AppPreferences> prefStoreProvider,
            Provider<ApiClient> apiClientProvider) {
        return new ArtistsFragmentMembersInjector(
                musicStoreProvider, repositoryProvider, prefStoreProvider, apiClientProvider);
    }

    @Override
    public void injectMembers(ArtistsFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether two fragments share an instance depends
        // on how each provider is scoped.
        instance.musicStore = musicStoreProvider.get();
        instance.repository = repositoryProvider.get();
        instance.prefStore = prefStoreProvider.get();
        instance.apiClient = apiClientProvider.get();
    }
}
