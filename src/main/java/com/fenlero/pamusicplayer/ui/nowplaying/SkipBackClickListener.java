/*
 * A View click listener that forwards each click, along with the clicked view, to the bound view
 * model's handleSkipBackClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

final class SkipBackClickListener implements View.OnClickListener {
  private final NowPlayingControllerViewModel viewModel;

  private SkipBackClickListener(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(NowPlayingControllerViewModel viewModel) {
    return new SkipBackClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    // The view is passed through unchanged; any decision about what to skip is made in the view
    // model.
    viewModel.handleSkipBackClick(view);
  }
}
