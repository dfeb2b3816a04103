package com.fenlero.pamusicplayer.ui.nowplaying;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the music store, theme store and player controller fields of an already constructed view
 * model.
 */
public final class NowPlayingControllerViewModel_MembersInjector
    implements MembersInjector<NowPlayingControllerViewModel> {
  private final Provider<com.fenlero.pamusicplayer.database.MusicStore>
      mMusicStoreProvider;

  private final Provider<com.fenlero.pamusicplayer.database.ApiClient>
      mThemeStoreProvider;

  private final Provider<com.fenlero.pamusicplayer.player.PlayerController>
      mPlayerControllerProvider;

  public NowPlayingControllerViewModel_MembersInjector(
      Provider<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      Provider<com.fenlero.pamusicplayer.database.ApiClient> mThemeStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider) {
    // These asserts only run with assertions enabled, so without them a null provider fails later,
    // at injection.
    assert mMusicStoreProvider != null;
    this.mMusicStoreProvider = mMusicStoreProvider;
    assert mThemeStoreProvider != null;
    this.mThemeStoreProvider = mThemeStoreProvider;
    assert mPlayerControllerProvider != null;
    this.mPlayerControllerProvider = mPlayerControllerProvider;
  }

  public static MembersInjector<NowPlayingControllerViewModel> create(
      Provider<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      Provider<com.fenlero.pamusicplayer.database.ApiClient> mThemeStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider) {
    return new NowPlayingControllerViewModel_MembersInjector(
        mMusicStoreProvider, mThemeStoreProvider, mPlayerControllerProvider);
  }

  @Override
  public void injectMembers(NowPlayingControllerViewModel instance) {
    // Null is rejected up front so the failure names the cause instead of failing on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, each from a fresh call to its provider.
    instance.mMusicStore = mMusicStoreProvider.get();
    instance.mThemeStore = mThemeStoreProvider.get();
    instance.mPlayerController = mPlayerControllerProvider.get();
  }
}
