/*
 * A PopupMenu item listener that fixes one Song when it is created. Each click passes that song
 * and the clicked item to the view model's handleMoreInfoItemClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class MoreInfoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final NowPlayingControllerViewModel viewModel;

  private final com.fenlero.pamusicplayer.model.Song song;

  private MoreInfoMenuItemListener(
      NowPlayingControllerViewModel viewModel,
      com.fenlero.pamusicplayer.model.Song song) {
    this.viewModel = viewModel;
    this.song = song;
  }

  public static PopupMenu.OnMenuItemClickListener create(NowPlayingControllerViewModel viewModel,
      com.fenlero.pamusicplayer.model.Song song) {
    return new MoreInfoMenuItemListener(viewModel, song);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The view model's boolean is returned as is; under PopupMenu's contract, true marks the click
    // as handled.
    return viewModel.handleMoreInfoItemClick(song, item);
  }
}
