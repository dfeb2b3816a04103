/*
 * Click listener that forwards the clicked view to SongViewModel.onClickMenu; it captures only the
 * view model, not the view.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

final class SongMenuClickListener implements View.OnClickListener {

  private final SongViewModel viewModel;

  private SongMenuClickListener(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(SongViewModel viewModel) {
    return new SongMenuClickListener(viewModel);
  }

  @Override
  public void onClick(View v) {
    viewModel.onClickMenu(v);
  }
}
