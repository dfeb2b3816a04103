/*
 * An Action1 that casts each emitted value to Long and passes it, with the captured fragment, to
 * the static NowPlayingFragment.updatePosition.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPositionConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentPositionConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentPositionConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.updatePosition(fragment, (Long) value);
  }
}
