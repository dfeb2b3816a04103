/*
 * View click listener that hands the clicked view to the captured SongViewModel's onClickSong; it
 * captures only the view model.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

final class SongClickListener implements View.OnClickListener {

  private final SongViewModel viewModel;

  private SongClickListener(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(SongViewModel viewModel) {
    return new SongClickListener(viewModel);
  }

  @Override
  public void onClick(View v) {
    viewModel.onClickSong(v);
  }
}
