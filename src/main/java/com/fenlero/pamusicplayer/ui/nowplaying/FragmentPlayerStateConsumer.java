/*
 * An Action1 that casts each emitted value to PlaybackState and passes it, with the fragment
 * captured at creation, to NowPlayingFragment.updatePlayerState.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentPlayerStateConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentPlayerStateConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentPlayerStateConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    // A value that is not a PlaybackState throws ClassCastException before the fragment is called.
    NowPlayingFragment.updatePlayerState(fragment, (com.fenlero.pamusicplayer.player.PlaybackState) value);
  }
}
