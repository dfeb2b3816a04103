package com.fenlero.pamusicplayer.ui.nowplaying;

import java.util.List;

/**
 * Forwards each emitted queue to the fragment's static updater.
 */
final class FragmentQueueConsumer implements f.c.b_2 {
  private final NowPlayingFragment fragment;

  private FragmentQueueConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static f.c.b_2 create(NowPlayingFragment fragment) {
    return new FragmentQueueConsumer(fragment);
  }

  @Override
  public void a(Object value) {
    // The raw List cast leaves the element type unchecked, so the updater meets any mismatch.
    NowPlayingFragment.updateQueue(fragment, (List) value);
  }
}
