/*
 * Dagger MembersInjector for RecommendationFragment. It keeps a provider of AppPreferences, and
 * injectMembers stores one instance from it in the fragment's prefStore field.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendationFragmentMembersInjector implements MembersInjector<RecommendationFragment> {
  private final Provider<AppPreferences> storeProvider;

  public RecommendationFragmentMembersInjector(Provider<AppPreferences> storeProvider) {
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<RecommendationFragment> create(Provider<AppPreferences> storeProvider) {
    return new RecommendationFragmentMembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(RecommendationFragment instance) {
    // A null target throws NullPointerException before the provider is called, so nothing is
    // fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write; prefStore must stay visible within this package.
    instance.prefStore = storeProvider.get();
  }
}
