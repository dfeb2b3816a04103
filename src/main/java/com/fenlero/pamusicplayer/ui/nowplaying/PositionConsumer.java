/*
 * An Action1 that casts each emitted value to Integer and passes it to the bound view model's
 * onPositionUpdate.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PositionConsumer implements rx.functions.Action1 {
  private final NowPlayingControllerViewModel viewModel;

  private PositionConsumer(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingControllerViewModel viewModel) {
    return new PositionConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // Unlike FragmentPositionConsumer, which casts to Long, this cast expects an Integer; a Long
    // value would throw here.
    viewModel.onPositionUpdate((Integer) value);
  }
}
