/*
 * Dagger members injector for DetailTrackFragment: it keeps one AppPreferences provider and, in
 * injectMembers, assigns the provider's value to the fragment's appSettings field; trackDatabase
 * is left for the fragment to build.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailTrackFragment_MembersInjector implements MembersInjector<DetailTrackFragment> {
  private final Provider<AppPreferences> settingsProvider;

  public DetailTrackFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DetailTrackFragment> create(
      Provider<AppPreferences> settingsProvider) {
    return new DetailTrackFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DetailTrackFragment instance) {
    // A null target fails at once with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSettings = settingsProvider.get();
  }
}
