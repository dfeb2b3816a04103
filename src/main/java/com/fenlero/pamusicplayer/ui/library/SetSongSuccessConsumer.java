package com.fenlero.pamusicplayer.ui.library;

final class SetSongSuccessConsumer implements f.c.b_2 {

  private final SongViewModel viewModel;

  private SetSongSuccessConsumer(SongViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(SongViewModel viewModel) {
    return new SetSongSuccessConsumer(viewModel);
  }

  @Override
  public void a(Object result) {
    // The result must be a Boolean; any other type throws ClassCastException.
    viewModel.onSetSongResult((Boolean) result);
  }
}
