/*
 * A stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingFragment.onPositionError. One shared instance serves every caller.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPositionErrorHandler implements rx.functions.Action1 {
  private static final FragmentPositionErrorHandler INSTANCE = new FragmentPositionErrorHandler();

  private FragmentPositionErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onPositionError((Throwable) error);
  }
}
