/*
 * A Dagger MembersInjector for NowPlayingControllerViewModel. It is built with four providers:
 * MusicStore, ApiClient, PlayerController and AppDatabase. injectMembers fills an already-built
 * instance by calling get() on each provider in a fixed order. Each provider is paired with one
 * field by name: mThemeStoreProvider fills mThemeStore with an ApiClient, and
 * mPlaylistStoreProvider fills mPlaylistStore with an AppDatabase. create is a static factory that
 * does the same as the constructor.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NowPlayingControllerViewModel_MembersInjector
    implements MembersInjector<NowPlayingControllerViewModel> {
  private final Provider<com.fenlero.pamusicplayer.database.MusicStore>
      mMusicStoreProvider;

  private final Provider<com.fenlero.pamusicplayer.database.ApiClient>
      mThemeStoreProvider;

  private final Provider<com.fenlero.pamusicplayer.player.PlayerController>
      mPlayerControllerProvider;

  private final Provider<com.fenlero.pamusicplayer.data.database.AppDatabase>
      mPlaylistStoreProvider;

  public NowPlayingControllerViewModel_MembersInjector(
      Provider<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      Provider<com.fenlero.pamusicplayer.database.ApiClient> mThemeStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider,
      Provider<com.fenlero.pamusicplayer.data.database.AppDatabase> mPlaylistStoreProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is kept and
    // causes a NullPointerException at injection time.
    assert mMusicStoreProvider != null;
    this.mMusicStoreProvider = mMusicStoreProvider;
    assert mThemeStoreProvider != null;
    this.mThemeStoreProvider = mThemeStoreProvider;
    assert mPlayerControllerProvider != null;
    this.mPlayerControllerProvider = mPlayerControllerProvider;
    assert mPlaylistStoreProvider != null;
    this.mPlaylistStoreProvider = mPlaylistStoreProvider;
  }

  public static MembersInjector<NowPlayingControllerViewModel> create(
      Provider<com.fenlero.pamusicplayer.database.MusicStore> mMusicStoreProvider,
      Provider<com.fenlero.pamusicplayer.database.ApiClient> mThemeStoreProvider,
      Provider<com.fenlero.pamusicplayer.player.PlayerController>
          mPlayerControllerProvider,
      Provider<com.fenlero.pamusicplayer.data.database.AppDatabase> mPlaylistStoreProvider) {
    return new NowPlayingControllerViewModel_MembersInjector(
        mMusicStoreProvider, mThemeStoreProvider, mPlayerControllerProvider, mPlaylistStoreProvider);
  }

  @Override
  public void injectMembers(NowPlayingControllerViewModel instance) {
    // This check fails with a clear NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another. If a provider's get() throws, the fields already
    // written keep their new values and the rest keep their old ones.
    instance.mMusicStore = mMusicStoreProvider.get();
    instance.mThemeStore = mThemeStoreProvider.get();
    instance.mPlayerController = mPlayerControllerProvider.get();
    instance.mPlaylistStore = mPlaylistStoreProvider.get();
  }
}
