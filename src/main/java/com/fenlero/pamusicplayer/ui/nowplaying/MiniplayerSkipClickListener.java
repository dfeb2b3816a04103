/*
 * Passes the mini player's skip button clicks on to MiniplayerViewModel.handleSkipClick, together
 * with the clicked view.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

/**
 * Routes the mini player's skip click to the view model.
 */
final class MiniplayerSkipClickListener implements View.OnClickListener {
  private final MiniplayerViewModel viewModel;

  private MiniplayerSkipClickListener(MiniplayerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(MiniplayerViewModel viewModel) {
    return new MiniplayerSkipClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    viewModel.handleSkipClick(view);
  }
}
