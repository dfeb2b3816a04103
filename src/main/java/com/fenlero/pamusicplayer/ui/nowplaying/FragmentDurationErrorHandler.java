package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every duration subscription.
 */
final class FragmentDurationErrorHandler implements f.c.b_2 {
  private static final FragmentDurationErrorHandler INSTANCE = new FragmentDurationErrorHandler();

  private FragmentDurationErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onDurationError((Throwable) error);
  }
}
