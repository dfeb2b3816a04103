/*
 * Forwards each emitted Playlist to the captured SongViewModel's onActionResult; any emission that
 * is not a Playlist fails the cast with ClassCastException.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.Playlist;

final class SongActionResultConsumer implements rx.functions.Action1 {

  private final SongViewModel viewModel;

  private SongActionResultConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(SongViewModel viewModel) {
    return new SongActionResultConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    viewModel.onActionResult((Playlist) result);
  }
}
