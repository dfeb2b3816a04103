package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted title to the fragment's static updater.
 */
final class FragmentTitleConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentTitleConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentTitleConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    // The cast throws ClassCastException if the stream emits anything other than a String.
    NowPlayingFragment.updateTitle(fragment, (String) value);
  }
}
