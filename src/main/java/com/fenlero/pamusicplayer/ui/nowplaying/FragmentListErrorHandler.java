package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every list subscription.
 */
final class FragmentListErrorHandler implements f.c.b_2 {
  private static final FragmentListErrorHandler INSTANCE = new FragmentListErrorHandler();

  private FragmentListErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onListError((Throwable) error);
  }
}
