/*
 * A stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingFragment.onTimeViewError. One shared instance serves every subscription.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentTimeViewErrorHandler implements rx.functions.Action1 {
  private static final FragmentTimeViewErrorHandler INSTANCE = new FragmentTimeViewErrorHandler();

  private FragmentTimeViewErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onTimeViewError((Throwable) error);
  }
}
