package com.fenlero.pamusicplayer.ui.library;

import android.view.MenuItem;

final class SongMenuItemListener implements android.support.v7.widget.ay.b_2 {

  private final SongViewModel viewModel;

  private SongMenuItemListener(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static android.support.v7.widget.ay.b_2 create(SongViewModel viewModel) {
    return new SongMenuItemListener(viewModel);
  }

  @Override
  public boolean a(MenuItem item) {
    // Unlike the playlist version, no view is captured here; only the item reaches the view model.
    return viewModel.onMenuItemClick(item);
  }
}
