/*
 * Dagger members injector that assigns ArtistDetailsFragment.settings from an AppPreferences
 * provider; the field's package-private access lets this class, in the same package, write it
 * directly.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArtistDetailsFragment_MembersInjector implements MembersInjector<ArtistDetailsFragment> {
    private final Provider<AppPreferences> settingsProvider;

    public ArtistDetailsFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
        // Checked only when the runtime has Java assertions enabled.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<ArtistDetailsFragment> create(
            Provider<AppPreferences> settingsProvider) {
        return new ArtistDetailsFragment_MembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(ArtistDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get() is called once on every injection.
        instance.settings = settingsProvider.get();
    }
}
