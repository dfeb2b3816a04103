package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every elapsed time subscription.
 */
final class FragmentElapsedTimeErrorHandler implements f.c.b_2 {
  private static final FragmentElapsedTimeErrorHandler INSTANCE =
      new FragmentElapsedTimeErrorHandler();

  private FragmentElapsedTimeErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onElapsedTimeError((Throwable) error);
  }
}
