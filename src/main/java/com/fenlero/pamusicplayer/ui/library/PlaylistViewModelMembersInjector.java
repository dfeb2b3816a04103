package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.PlaylistStore;
import com.fenlero.pamusicplayer.player.PlayerController;

public final class PlaylistViewModelMembersInjector implements a.a_2<PlaylistViewModel> {
  private final javax.a.a_2<PlaylistStore> playlistStoreProvider;

  private final javax.a.a_2<PlayerController> playerControllerProvider;

  public PlaylistViewModelMembersInjector(
      javax.a.a_2<PlaylistStore> playlistStoreProvider,
      javax.a.a_2<PlayerController> playerControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on first injection.
    assert playlistStoreProvider != null;
    this.playlistStoreProvider = playlistStoreProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
  }

  public static a.a_2<PlaylistViewModel> create(
      javax.a.a_2<PlaylistStore> playlistStoreProvider,
      javax.a.a_2<PlayerController> playerControllerProvider) {
    return new PlaylistViewModelMembersInjector(playlistStoreProvider, playerControllerProvider);
  }

  @Override
  public void a(PlaylistViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, so they must stay visible within this package.
    instance.mPlaylistStore = playlistStoreProvider.b();
    instance.mPlayerController = playerControllerProvider.b();
  }
}
