/*
 * An Action1 that casts each emitted value to Song and passes it to the bound view model's
 * setSong.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class SongConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private SongConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new SongConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // A value of any other type throws ClassCastException before setSong is reached.
    viewModel.setSong((com.fenlero.pamusicplayer.model.Song) value);
  }
}
