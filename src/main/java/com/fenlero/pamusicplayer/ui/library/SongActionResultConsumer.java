package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.Playlist;

final class SongActionResultConsumer implements f.c.b_2 {

  private final SongViewModel viewModel;

  private SongActionResultConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(SongViewModel viewModel) {
    return new SongActionResultConsumer(viewModel);
  }

  @Override
  public void a(Object result) {
    // The result must be a Playlist; any other type throws ClassCastException here.
    viewModel.onActionResult((Playlist) result);
  }
}
