/*
 * A shared, stateless Action1 that casts an error to Throwable and forwards it to the static
 * NowPlayingFragment.onSeekError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentSeekErrorHandler implements rx.functions.Action1 {
  private static final FragmentSeekErrorHandler INSTANCE = new FragmentSeekErrorHandler();

  private FragmentSeekErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onSeekError((Throwable) error);
  }
}
