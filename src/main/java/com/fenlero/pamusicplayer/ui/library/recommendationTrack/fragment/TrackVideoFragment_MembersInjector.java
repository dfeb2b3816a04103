/*
 * Dagger members injector for TrackVideoFragment: it stores one AppPreferences provider and, on
 * each injectMembers call, copies the provider's value into the fragment's appSettings field and
 * sets nothing else.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackVideoFragment_MembersInjector implements MembersInjector<TrackVideoFragment> {
  private final Provider<AppPreferences> settingsProvider;

  public TrackVideoFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TrackVideoFragment> create(
      Provider<AppPreferences> settingsProvider) {
    return new TrackVideoFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TrackVideoFragment instance) {
    // A null target fails at once with an explicit message, before the field write is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSettings = settingsProvider.get();
  }
}
