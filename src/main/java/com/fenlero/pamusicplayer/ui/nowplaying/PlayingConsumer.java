/*
 * An Action1 that casts each emitted value to Boolean and passes it to the bound view model's
 * setPlaying.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PlayingConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private PlayingConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new PlayingConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    viewModel.setPlaying((Boolean) value);
  }
}
