package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every duration subscription.
 */
final class DurationErrorHandler implements f.c.b_2 {
  private static final DurationErrorHandler INSTANCE = new DurationErrorHandler();

  private DurationErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingControllerViewModel.onDurationError((Throwable) error);
  }
}
