/*
 * An Action1 that casts each emitted value to SongList and passes it to the bound view model's
 * onSongListLoaded.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class SongListConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private SongListConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new SongListConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // A value that is not a SongList throws ClassCastException here.
    viewModel.onSongListLoaded((com.fenlero.pamusicplayer.model.SongList) value);
  }
}
