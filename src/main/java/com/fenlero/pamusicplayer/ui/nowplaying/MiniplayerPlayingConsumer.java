/*
 * Passes each value the player emits about playback state on to MiniplayerViewModel.setPlaying.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted playing flag to the mini player.
 */
final class MiniplayerPlayingConsumer implements rx.functions.Action1 {
  private final MiniplayerViewModel viewModel;

  private MiniplayerPlayingConsumer(MiniplayerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(MiniplayerViewModel viewModel) {
    return new MiniplayerPlayingConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // The value is cast to Boolean and unboxed, so a null emission throws NullPointerException
    // here.
    viewModel.setPlaying((Boolean) value);
  }
}
