/*
 * A stateless Action1 that casts an error to Throwable and passes it to the static
 * NowPlayingFragment.onElapsedTimeError. Because it has no fields, one instance is reused by every
 * caller.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentElapsedTimeErrorHandler implements rx.functions.Action1 {
  private static final FragmentElapsedTimeErrorHandler INSTANCE =
      new FragmentElapsedTimeErrorHandler();

  private FragmentElapsedTimeErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onElapsedTimeError((Throwable) error);
  }
}
