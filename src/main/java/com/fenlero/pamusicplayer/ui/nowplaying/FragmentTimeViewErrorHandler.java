package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every time view subscription.
 */
final class FragmentTimeViewErrorHandler implements f.c.b_2 {
  private static final FragmentTimeViewErrorHandler INSTANCE = new FragmentTimeViewErrorHandler();

  private FragmentTimeViewErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onTimeViewError((Throwable) error);
  }
}
