/*
 * An Action1 that casts each emitted value to String and passes it, with the fragment captured at
 * creation, to the static NowPlayingFragment.updateTitle.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentTitleConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentTitleConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentTitleConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.updateTitle(fragment, (String) value);
  }
}
