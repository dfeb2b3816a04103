package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every progress subscription.
 */
final class FragmentProgressErrorHandler implements f.c.b_2 {
  private static final FragmentProgressErrorHandler INSTANCE = new FragmentProgressErrorHandler();

  private FragmentProgressErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onProgressError((Throwable) error);
  }
}
