/*
 * Dagger members injector for SimilarTrackFragment: it holds a single AppPreferences provider and,
 * when injectMembers runs, writes the provider's value into the fragment's appSettings field;
 * trackDatabase is built by the fragment itself.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarTrackFragment_MembersInjector implements MembersInjector<SimilarTrackFragment> {
  private final Provider<AppPreferences> settingsProvider;

  public SimilarTrackFragment_MembersInjector(Provider<AppPreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SimilarTrackFragment> create(
      Provider<AppPreferences> settingsProvider) {
    return new SimilarTrackFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SimilarTrackFragment instance) {
    // Rejects a null target with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSettings = settingsProvider.get();
  }
}
