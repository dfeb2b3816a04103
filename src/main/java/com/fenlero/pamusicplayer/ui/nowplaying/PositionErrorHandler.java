package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every position subscription.
 */
final class PositionErrorHandler implements f.c.b_2 {
  private static final PositionErrorHandler INSTANCE = new PositionErrorHandler();

  private PositionErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingControllerViewModel.onPositionError((Throwable) error);
  }
}
