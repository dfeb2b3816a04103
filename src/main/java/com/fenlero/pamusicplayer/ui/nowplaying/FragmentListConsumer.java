/*
 * An Action1 that casts each emitted value to a raw List and hands it, with the captured fragment,
 * to the static NowPlayingFragment.updateList.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import java.util.List;

final class FragmentListConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentListConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentListConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    // The cast checks only that the value is a List; the elements are not checked.
    NowPlayingFragment.updateList(fragment, (List) value);
  }
}
