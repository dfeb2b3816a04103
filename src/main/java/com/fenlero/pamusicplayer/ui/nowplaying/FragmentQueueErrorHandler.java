/*
 * A shared, stateless Action1 that casts a stream error to Throwable and forwards it to the static
 * NowPlayingFragment.onQueueError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentQueueErrorHandler implements rx.functions.Action1 {
  private static final FragmentQueueErrorHandler INSTANCE = new FragmentQueueErrorHandler();

  private FragmentQueueErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onQueueError((Throwable) error);
  }
}
