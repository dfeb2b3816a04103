package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every seek subscription.
 */
final class FragmentSeekErrorHandler implements f.c.b_2 {
  private static final FragmentSeekErrorHandler INSTANCE = new FragmentSeekErrorHandler();

  private FragmentSeekErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onSeekError((Throwable) error);
  }
}
