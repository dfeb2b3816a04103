/*
 * Dagger members injector that assigns SimilarArtistsFragment.settings from an AppPreferences
 * provider; the package-private field is written directly because this class shares the fragment's
 * package.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimilarArtistsFragment_MembersInjector implements MembersInjector<SimilarArtistsFragment> {
    private final Provider<AppPreferences> settingsProvider;

    public SimilarArtistsFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
        // Checked only when the runtime has Java assertions enabled.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<SimilarArtistsFragment> create(
            Provider<AppPreferences> settingsProvider) {
        return new SimilarArtistsFragment_MembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(SimilarArtistsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get() is called once on every injection.
        instance.settings = settingsProvider.get();
    }
}
