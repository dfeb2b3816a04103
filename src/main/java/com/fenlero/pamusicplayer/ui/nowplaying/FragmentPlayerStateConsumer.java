package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted playback state to the fragment's static updater.
 */
final class FragmentPlayerStateConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentPlayerStateConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentPlayerStateConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    // The cast throws ClassCastException if the stream emits anything other than a PlaybackState.
    NowPlayingFragment.updatePlayerState(fragment, (com.fenlero.pamusicplayer.player.PlaybackState) value);
  }
}
