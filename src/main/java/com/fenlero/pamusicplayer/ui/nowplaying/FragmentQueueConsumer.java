/*
 * An Action1 that casts each emitted value to a raw List and passes it, with the captured
 * fragment, to NowPlayingFragment.updateQueue.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import java.util.List;

final class FragmentQueueConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentQueueConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentQueueConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    // Only the List type is checked here; the element types are not.
    NowPlayingFragment.updateQueue(fragment, (List) value);
  }
}
