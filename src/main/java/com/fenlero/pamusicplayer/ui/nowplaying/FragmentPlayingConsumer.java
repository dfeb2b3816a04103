/*
 * An Action1 that casts each emitted value to Boolean and passes it, with the fragment captured at
 * creation, to the static NowPlayingFragment.updatePlaying.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPlayingConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentPlayingConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentPlayingConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.updatePlaying(fragment, (Boolean) value);
  }
}
