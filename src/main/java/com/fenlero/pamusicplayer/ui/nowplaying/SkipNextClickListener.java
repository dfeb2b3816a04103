/*
 * A View click listener that forwards each click, along with the clicked view, to the bound view
 * model's handleSkipNextClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

final class SkipNextClickListener implements View.OnClickListener {
  private final NowPlayingControllerViewModel viewModel;

  private SkipNextClickListener(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(NowPlayingControllerViewModel viewModel) {
    return new SkipNextClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    // The view is passed through unchanged; the skip itself happens inside the view model.
    viewModel.handleSkipNextClick(view);
  }
}
