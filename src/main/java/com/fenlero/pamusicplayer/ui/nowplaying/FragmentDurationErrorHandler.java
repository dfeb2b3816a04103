/*
 * A stateless Action1 that casts an error to Throwable and forwards it to the static
 * NowPlayingFragment.onDurationError. getInstance returns the same object every time.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentDurationErrorHandler implements rx.functions.Action1 {
  private static final FragmentDurationErrorHandler INSTANCE = new FragmentDurationErrorHandler();

  private FragmentDurationErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onDurationError((Throwable) error);
  }
}
