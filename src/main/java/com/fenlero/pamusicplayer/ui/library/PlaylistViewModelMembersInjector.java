/*
 * Dagger MembersInjector for PlaylistViewModel. It holds providers for the app database and the
 * player controller, and injectMembers writes one instance from each into the view model's
 * mPlaylistStore and mPlayerController fields. The constructor's assertions that both providers
 * are non-null take effect only when Java assertions are enabled.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlaylistViewModelMembersInjector implements MembersInjector<PlaylistViewModel> {
  private final Provider<AppDatabase> playlistStoreProvider;

  private final Provider<PlayerController> playerControllerProvider;

  public PlaylistViewModelMembersInjector(
      Provider<AppDatabase> playlistStoreProvider,
      Provider<PlayerController> playerControllerProvider) {
    assert playlistStoreProvider != null;
    this.playlistStoreProvider = playlistStoreProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
  }

  public static MembersInjector<PlaylistViewModel> create(
      Provider<AppDatabase> playlistStoreProvider,
      Provider<PlayerController> playerControllerProvider) {
    return new PlaylistViewModelMembersInjector(playlistStoreProvider, playerControllerProvider);
  }

  @Override
  public void injectMembers(PlaylistViewModel instance) {
    // A null target is rejected before either provider is queried, so neither field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPlaylistStore = playlistStoreProvider.get();
    instance.mPlayerController = playerControllerProvider.get();
  }
}
