package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted duration to the fragment's static updater.
 */
final class FragmentDurationConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentDurationConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentDurationConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    // Here the duration is a Long, unlike the Integer duration in the view model consumer.
    NowPlayingFragment.updateDuration(fragment, (Long) value);
  }
}
