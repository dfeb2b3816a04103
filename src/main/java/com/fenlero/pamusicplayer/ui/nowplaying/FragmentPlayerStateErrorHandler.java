package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every player state subscription.
 */
final class FragmentPlayerStateErrorHandler implements f.c.b_2 {
  private static final FragmentPlayerStateErrorHandler INSTANCE =
      new FragmentPlayerStateErrorHandler();

  private FragmentPlayerStateErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingFragment.onPlayerStateError((Throwable) error);
  }
}
