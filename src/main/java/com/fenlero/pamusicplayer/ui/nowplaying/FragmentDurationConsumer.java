/*
 * An Action1 that casts each emitted value to Long and passes it, together with the fragment
 * captured at creation, to the static NowPlayingFragment.updateDuration.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentDurationConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentDurationConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentDurationConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    // The fragment stays reachable through this field for as long as the consumer is referenced.
    NowPlayingFragment.updateDuration(fragment, (Long) value);
  }
}
