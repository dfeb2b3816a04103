/*
 * An Action1 that casts each emitted value to Integer and passes it, with the fragment captured at
 * creation, to the static NowPlayingFragment.updateSeek.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentSeekConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentSeekConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentSeekConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.updateSeek(fragment, (Integer) value);
  }
}
