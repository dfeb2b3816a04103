/*
 * Forwards the item chosen in a queue row's popup menu to the row's view model. handleMenuClick
 * attaches one of these to each popup it opens.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

/**
 * Routes a queue row's menu item clicks to its view model.
 */
final class QueueSongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final QueueSongViewModel viewModel;

  private QueueSongMenuItemListener(QueueSongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static PopupMenu.OnMenuItemClickListener create(QueueSongViewModel viewModel) {
    return new QueueSongMenuItemListener(viewModel);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The view model's result tells the popup whether the item was handled.
    return viewModel.handleMenuItemClick(item);
  }
}
