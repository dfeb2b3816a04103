/*
 * Delivers each emitted SongList to the captured SongViewModel's onFavoriteResult; an emission of
 * any other type fails the cast with ClassCastException.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.model.SongList;

final class SongFavoriteResultConsumer implements rx.functions.Action1 {

  private final SongViewModel viewModel;

  private SongFavoriteResultConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(SongViewModel viewModel) {
    return new SongFavoriteResultConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    viewModel.onFavoriteResult((SongList) result);
  }
}
