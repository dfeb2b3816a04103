/*
 * An RxJava Action1 that takes each emitted value, casts it to Integer and passes it to the bound
 * view model's setDuration.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class DurationConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private DurationConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new DurationConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // A value of any other type throws ClassCastException here.
    viewModel.setDuration((Integer) value);
  }
}
