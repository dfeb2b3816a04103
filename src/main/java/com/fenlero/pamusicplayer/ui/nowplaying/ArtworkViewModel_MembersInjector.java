/*
 * A Dagger MembersInjector for NowPlayingArtworkViewModel. It is built with two providers, and
 * each injectMembers call asks both for a value and writes the results into the instance's
 * mPrefStore and mPlayerController fields. Each call invokes get() again, so whether separate view
 * models receive the same objects depends on how the providers are scoped.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArtworkViewModel_MembersInjector implements MembersInjector<NowPlayingArtworkViewModel> {
  private final Provider<com.fenlero.pamusicplayer.database.AppPreferences>
      mPrefStoreProvider;

  private final Provider<com.fenlero.pamusicplayer.player.PlayerController>
      mPlayerControllerProvider;

  public ArtworkViewModel_MembersInjector(
      Provider<com.fenlero.pamusicplayer.database.AppPreferences> mPrefStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController> mPlayerControllerProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null provider is
    // stored and fails with a NullPointerException at the first injection.
    assert mPrefStoreProvider != null;
    this.mPrefStoreProvider = mPrefStoreProvider;
    assert mPlayerControllerProvider != null;
    this.mPlayerControllerProvider = mPlayerControllerProvider;
  }

  public static MembersInjector<NowPlayingArtworkViewModel> create(
      Provider<com.fenlero.pamusicplayer.database.AppPreferences> mPrefStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider) {
    return new ArtworkViewModel_MembersInjector(mPrefStoreProvider, mPlayerControllerProvider);
  }

  @Override
  public void injectMembers(NowPlayingArtworkViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPrefStore = mPrefStoreProvider.get();
    instance.mPlayerController = mPlayerControllerProvider.get();
  }
}
