package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every playing-state subscription.
 */
final class FragmentPlayingErrorHandler implements f.c.b_2 {
  private static final FragmentPlayingErrorHandler INSTANCE = new FragmentPlayingErrorHandler();

  private FragmentPlayingErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onPlayingError((Throwable) error);
  }
}
