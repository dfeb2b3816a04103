package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every position subscription.
 */
final class FragmentPositionErrorHandler implements f.c.b_2 {
  private static final FragmentPositionErrorHandler INSTANCE = new FragmentPositionErrorHandler();

  private FragmentPositionErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onPositionError((Throwable) error);
  }
}
