/*
 * Forwards a tap on a queue row to that row's view model, which plays from that row. Instances
 * come only from create, one new listener per call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

/**
 * Routes a queue row's click to its view model.
 */
final class QueueSongClickListener implements View.OnClickListener {
  private final QueueSongViewModel viewModel;

  private QueueSongClickListener(QueueSongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(QueueSongViewModel viewModel) {
    return new QueueSongClickListener(viewModel);
  }

  @Override
  public void onClick(View view) {
    viewModel.handleSongClick(view);
  }
}
