/*
 * Click listener that forwards every click on its view to PlaylistViewModel.onClickMenu, passing
 * the clicked view along.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

final class PlaylistMenuClickListener implements View.OnClickListener {

  private final PlaylistViewModel viewModel;

  private PlaylistMenuClickListener(PlaylistViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(PlaylistViewModel viewModel) {
    return new PlaylistMenuClickListener(viewModel);
  }

  @Override
  public void onClick(View v) {
    viewModel.onClickMenu(v);
  }
}
