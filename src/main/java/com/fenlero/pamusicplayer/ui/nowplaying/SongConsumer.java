package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted song to the view model's setter.
 */
final class SongConsumer implements f.c.b_2 {
  private final NowPlayingControllerViewModel viewModel;

  private SongConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(NowPlayingControllerViewModel viewModel) {
    return new SongConsumer(viewModel);
  }

  @Override
  public void a(Object value) {
    // The cast throws ClassCastException if the stream emits anything other than a Song.
    viewModel.setSong((com.fenlero.pamusicplayer.model.Song) value);
  }
}
