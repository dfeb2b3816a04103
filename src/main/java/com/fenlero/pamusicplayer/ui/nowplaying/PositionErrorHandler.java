/*
 * A shared, stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingControllerViewModel.onPositionError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PositionErrorHandler implements rx.functions.Action1 {
  private static final PositionErrorHandler INSTANCE = new PositionErrorHandler();

  private PositionErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onPositionError((Throwable) error);
  }
}
