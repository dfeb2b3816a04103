/*
 * Passes the mini player's play/pause clicks on to MiniplayerViewModel.handleTogglePlayClick,
 * together with the clicked view.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

/**
 * Routes the mini player's play/pause click to the view model.
 */
final class MiniplayerTogglePlayClickListener implements View.OnClickListener {
  private final MiniplayerViewModel viewModel;

  private MiniplayerTogglePlayClickListener(MiniplayerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(MiniplayerViewModel viewModel) {
    return new MiniplayerTogglePlayClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    viewModel.handleTogglePlayClick(view);
  }
}
