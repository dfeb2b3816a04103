/*
 * An Action1 that casts each emitted value to Integer and passes it, with the fragment captured at
 * creation, to the static NowPlayingFragment.updateProgress.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentProgressConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentProgressConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentProgressConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.updateProgress(fragment, (Integer) value);
  }
}
