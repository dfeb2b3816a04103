package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every queue subscription.
 */
final class FragmentQueueErrorHandler implements f.c.b_2 {
  private static final FragmentQueueErrorHandler INSTANCE = new FragmentQueueErrorHandler();

  private FragmentQueueErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onQueueError((Throwable) error);
  }
}
