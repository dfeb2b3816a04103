package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted progress value to the fragment's static updater.
 */
final class FragmentProgressConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentProgressConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentProgressConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    NowPlayingFragment.updateProgress(fragment, (Integer) value);
  }
}
