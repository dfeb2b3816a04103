package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted playing flag to the fragment's static updater.
 */
final class FragmentPlayingConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentPlayingConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentPlayingConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    NowPlayingFragment.updatePlaying(fragment, (Boolean) value);
  }
}
