/*
 * Forwards each Boolean result of a stream to SongViewModel.onSetSongResult; because of the cast,
 * the source must emit Boolean values.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SetSongSuccessConsumer implements rx.functions.Action1 {

  private final SongViewModel viewModel;

  private SetSongSuccessConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(SongViewModel viewModel) {
    return new SetSongSuccessConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    viewModel.onSetSongResult((Boolean) result);
  }
}
