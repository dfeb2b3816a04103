/*
 * Popup-menu listener that ties a view to a PlaylistViewModel. Each chosen item is passed with the
 * captured view to onMenuItemClick, and that boolean is returned to PopupMenu as whether the click
 * was handled.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {

  private final PlaylistViewModel viewModel;
  private final View view;

  private PlaylistMenuItemListener(PlaylistViewModel viewModel, View view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  public static PopupMenu.OnMenuItemClickListener create(PlaylistViewModel viewModel, View view) {
    return new PlaylistMenuItemListener(viewModel, view);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return viewModel.onMenuItemClick(view, item);
  }
}
