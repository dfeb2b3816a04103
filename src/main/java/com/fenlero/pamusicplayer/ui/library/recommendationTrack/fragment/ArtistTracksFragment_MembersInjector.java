/*
 * Dagger members injector that sets ArtistTracksFragment.settings from an AppPreferences provider,
 * writing the package-private field directly from the same package.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArtistTracksFragment_MembersInjector implements MembersInjector<ArtistTracksFragment> {
    private final Provider<AppPreferences> settingsProvider;

    public ArtistTracksFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
        // Evaluated only when Java assertions are enabled at runtime.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<ArtistTracksFragment> create(
            Provider<AppPreferences> settingsProvider) {
        return new ArtistTracksFragment_MembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(ArtistTracksFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get() is called once per injection.
        instance.settings = settingsProvider.get();
    }
}
