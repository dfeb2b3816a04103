/*
 * Sets SearchResultsFragment's playlist store and API client from two Dagger providers; the
 * fragment's onCreate reaches it through injectSearchResultsFragment. create() wraps the
 * constructor.
 */
package com.fenlero.pamusicplayer.ui.explore.fragment;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SearchResultsFragment}.
 */
public final class SearchResultsFragmentMembersInjector implements MembersInjector<SearchResultsFragment> {
    private final Provider<AppDatabase> playlistStoreProvider;

    private final Provider<ApiClient> apiClientProvider;

    public SearchResultsFragmentMembersInjector(Provider<AppDatabase> playlistStoreProvider,
                                                Provider<ApiClient> apiClientProvider) {
        // Both asserts run only with assertions enabled; otherwise a null provider is stored and
        // the NullPointerException comes at injection.
        assert playlistStoreProvider != null;
        this.playlistStoreProvider = playlistStoreProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<SearchResultsFragment> create(
            Provider<AppDatabase> playlistStoreProvider,
            Provider<ApiClient> apiClientProvider) {
        return new SearchResultsFragmentMembersInjector(playlistStoreProvider, apiClientProvider);
    }

    @Override
    public void injectMembers(SearchResultsFragment instance) {
        // Checked before either field is written, so a null target leaves nothing half done.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Store first, then client, one provider lookup each.
        instance.playlistStore = playlistStoreProvider.get();
        instance.apiClient = apiClientProvider.get();
    }
}
