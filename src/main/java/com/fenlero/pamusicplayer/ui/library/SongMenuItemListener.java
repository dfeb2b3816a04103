/*
 * Popup-menu listener that passes each chosen item to SongViewModel.onMenuItemClick and returns
 * its boolean, which tells PopupMenu whether the click was handled.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {

  private final SongViewModel viewModel;

  private SongMenuItemListener(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static PopupMenu.OnMenuItemClickListener create(SongViewModel viewModel) {
    return new SongMenuItemListener(viewModel);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return viewModel.onMenuItemClick(item);
  }
}
