/*
 * A View click listener that hands the clicked view to the bound view model's handleMoreInfoClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

final class MoreInfoClickListener implements View.OnClickListener {
  private final NowPlayingControllerViewModel viewModel;

  private MoreInfoClickListener(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(NowPlayingControllerViewModel viewModel) {
    return new MoreInfoClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    // The view is passed through so the view model knows which view triggered the click.
    viewModel.handleMoreInfoClick(view);
  }
}
