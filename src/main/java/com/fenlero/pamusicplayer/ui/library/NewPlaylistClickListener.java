package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

/**
 * An item of the library's floating menu that makes a playlist, or an auto playlist.
 */
final class NewPlaylistClickListener implements View.OnClickListener {

  private final LibraryViewModel viewModel;

  /**
   * True makes an auto playlist, false a plain one; passed unchanged to onNewPlaylistClick.
   */
  private final boolean auto;

  private NewPlaylistClickListener(LibraryViewModel viewModel, boolean auto) {
    this.viewModel = viewModel;
    this.auto = auto;
  }

  public static View.OnClickListener create(LibraryViewModel viewModel, boolean auto) {
    return new NewPlaylistClickListener(viewModel, auto);
  }

  @Override
  public void onClick(View v) {
    viewModel.onNewPlaylistClick(auto);
  }
}
