package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Fills the music store, theme store and player controller fields of an already constructed view
 * model.
 */
public final class NowPlayingControllerViewModel_MembersInjector
    implements a.a_2<NowPlayingControllerViewModel> {
  private final javax.a.a_2<com.fenlero.pamusicplayer.database.MusicStore>
      mMusicStoreProvider;

  private final javax.a.a_2<com.fenlero.pamusicplayer.database.store.ThemeStore>
      mThemeStoreProvider;

  private final javax.a.a_2<com.fenlero.pamusicplayer.player.PlayerController>
      mPlayerControllerProvider;

  public NowPlayingControllerViewModel_MembersInjector(
      javax.a.a_2<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      javax.a.a_2<com.fenlero.pamusicplayer.database.store.ThemeStore> mThemeStoreProvider,
      javax.a.a_2<com.fenlero.pamusicplayer.player.PlayerController>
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

  public static a.a_2<NowPlayingControllerViewModel> create(
      javax.a.a_2<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      javax.a.a_2<com.fenlero.pamusicplayer.database.store.ThemeStore> mThemeStoreProvider,
      javax.a.a_2<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider) {
    return new NowPlayingControllerViewModel_MembersInjector(
        mMusicStoreProvider, mThemeStoreProvider, mPlayerControllerProvider);
  }

  @Override
  public void a(NowPlayingControllerViewModel instance) {
    // Null is rejected up front so the failure names the cause instead of failing on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, each from a fresh call to its provider.
    instance.mMusicStore = mMusicStoreProvider.b();
    instance.mThemeStore = mThemeStoreProvider.b();
    instance.mPlayerController = mPlayerControllerProvider.b();
  }
}
