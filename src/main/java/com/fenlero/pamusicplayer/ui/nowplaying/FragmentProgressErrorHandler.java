/*
 * A stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingFragment.onProgressError. getInstance always returns the same instance.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentProgressErrorHandler implements rx.functions.Action1 {
  private static final FragmentProgressErrorHandler INSTANCE = new FragmentProgressErrorHandler();

  private FragmentProgressErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onProgressError((Throwable) error);
  }
}
