/*
 * Stream mapper that turns each emitted Song into the result of SongViewModel.isPlaying for that
 * song, returned as an Object.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.Song;

final class SongPlayingMapper implements rx.functions.Func1 {

  private final SongViewModel viewModel;

  private SongPlayingMapper(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Func1 create(SongViewModel viewModel) {
    return new SongPlayingMapper(viewModel);
  }

  @Override
  public Object call(Object result) {
    return viewModel.isPlaying((Song) result);
  }
}
