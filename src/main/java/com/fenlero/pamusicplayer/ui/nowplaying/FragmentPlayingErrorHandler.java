/*
 * A stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingFragment.onPlayingError. getInstance always returns the one shared instance.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPlayingErrorHandler implements rx.functions.Action1 {
  private static final FragmentPlayingErrorHandler INSTANCE = new FragmentPlayingErrorHandler();

  private FragmentPlayingErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onPlayingError((Throwable) error);
  }
}
