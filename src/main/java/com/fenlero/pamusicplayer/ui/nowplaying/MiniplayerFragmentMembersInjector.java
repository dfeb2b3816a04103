/*
 * Fills MiniplayerFragment's apiClient field from the provider given at construction.
 * MiniplayerFragment calls injectMiniplayerFragment in onCreate, and that call is expected to end
 * here. injectMembers rejects a null target and asks the provider once per call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.database.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link MiniplayerFragment}.
 */
public final class MiniplayerFragmentMembersInjector implements MembersInjector<MiniplayerFragment> {
    private final Provider<ApiClient> apiClientProvider;

    public MiniplayerFragmentMembersInjector(Provider<ApiClient> apiClientProvider) {
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<MiniplayerFragment> create(
            Provider<ApiClient> apiClientProvider) {
        return new MiniplayerFragmentMembersInjector(apiClientProvider);
    }

    @Override
    public void injectMembers(MiniplayerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiClient = apiClientProvider.get();
    }
}
