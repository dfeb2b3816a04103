package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted song to the mini player; null means nothing is playing.
 */
final class MiniplayerSongConsumer implements rx.functions.Action1 {
  private final MiniplayerViewModel viewModel;

  private MiniplayerSongConsumer(MiniplayerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(MiniplayerViewModel viewModel) {
    return new MiniplayerSongConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // Null passes the cast and reaches setSong. Anything other than a Song throws
    // ClassCastException.
    viewModel.setSong((com.fenlero.pamusicplayer.model.Song) value);
  }
}
