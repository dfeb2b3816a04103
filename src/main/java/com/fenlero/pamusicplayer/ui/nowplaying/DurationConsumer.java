package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted duration to the view model.
 */
final class DurationConsumer implements f.c.b_2 {
  private final NowPlayingControllerViewModel viewModel;

  private DurationConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static f.c.b_2 create(NowPlayingControllerViewModel viewModel) {
    return new DurationConsumer(viewModel);
  }

  @Override
  public void a(Object value) {
    // A null value throws NullPointerException when the Integer is unboxed.
    viewModel.setDuration((Integer) value);
  }
}
