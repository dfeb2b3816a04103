package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

/**
 * Routes a queue row's menu button click to its view model.
 */
final class QueueSongMenuClickListener implements View.OnClickListener {
  private final QueueSongViewModel viewModel;

  private QueueSongMenuClickListener(QueueSongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * A new listener per call, bound to the row's view model; it holds no other state.
   */
  public static View.OnClickListener create(QueueSongViewModel viewModel) {
    return new QueueSongMenuClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    // The clicked view becomes the popup's anchor.
    viewModel.handleMenuClick(view);
  }
}
