package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.SongList;

final class SongFavoriteResultConsumer implements f.c.b_2 {

  private final SongViewModel viewModel;

  private SongFavoriteResultConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(SongViewModel viewModel) {
    return new SongFavoriteResultConsumer(viewModel);
  }

  @Override
  public void a(Object result) {
    // A result that is not a SongList throws ClassCastException before the view model runs.
    viewModel.onFavoriteResult((SongList) result);
  }
}
