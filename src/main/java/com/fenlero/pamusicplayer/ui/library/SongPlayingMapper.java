package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.Song;

final class SongPlayingMapper implements f.c.e_2 {

  private final SongViewModel viewModel;

  private SongPlayingMapper(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.e_2 create(SongViewModel viewModel) {
    return new SongPlayingMapper(viewModel);
  }

  @Override
  public Object a(Object result) {
    // Any value other than a Song throws ClassCastException here.
    return viewModel.isPlaying((Song) result);
  }
}
