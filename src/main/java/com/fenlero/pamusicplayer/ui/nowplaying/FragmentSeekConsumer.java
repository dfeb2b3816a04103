package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted seek value to the fragment's static updater.
 */
final class FragmentSeekConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentSeekConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentSeekConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    NowPlayingFragment.updateSeek(fragment, (Integer) value);
  }
}
