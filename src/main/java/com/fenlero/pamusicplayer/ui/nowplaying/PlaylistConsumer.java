/*
 * An Action1 that casts each emitted value to Playlist and passes it to the bound view model's
 * onPlaylistLoaded.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PlaylistConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private PlaylistConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new PlaylistConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // A value that is not a Playlist throws ClassCastException here.
    viewModel.onPlaylistLoaded((com.fenlero.pamusicplayer.model.Playlist) value);
  }
}
