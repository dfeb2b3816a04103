/*
 * A stateless, single-instance Action1 that casts a stream error to Throwable and forwards it to
 * the static NowPlayingFragment.onPlayerStateError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPlayerStateErrorHandler implements rx.functions.Action1 {
  private static final FragmentPlayerStateErrorHandler INSTANCE =
      new FragmentPlayerStateErrorHandler();

  private FragmentPlayerStateErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onPlayerStateError((Throwable) error);
  }
}
