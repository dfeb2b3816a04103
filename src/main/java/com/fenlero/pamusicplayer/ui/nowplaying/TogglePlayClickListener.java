/*
 * A View click listener that passes each click, along with the clicked view, to the bound view
 * model's handleTogglePlayClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

final class TogglePlayClickListener implements View.OnClickListener {
  private final NowPlayingControllerViewModel viewModel;

  private TogglePlayClickListener(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(NowPlayingControllerViewModel viewModel) {
    return new TogglePlayClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    // Whether the click plays or pauses is decided in the view model, not here.
    viewModel.handleTogglePlayClick(view);
  }
}
