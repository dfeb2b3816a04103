package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each loaded song list to the view model.
 */
final class SongListConsumer implements f.c.b_2 {
  private final NowPlayingControllerViewModel viewModel;

  private SongListConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(NowPlayingControllerViewModel viewModel) {
    return new SongListConsumer(viewModel);
  }

  @Override
  public void a(Object value) {
    // The cast throws ClassCastException if the stream emits anything other than a SongList.
    viewModel.onSongListLoaded((com.fenlero.pamusicplayer.model.SongList) value);
  }
}
