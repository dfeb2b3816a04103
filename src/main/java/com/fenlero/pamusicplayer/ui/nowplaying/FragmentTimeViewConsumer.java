/*
 * An Action1 bound to both a fragment and one TimeView. Each Integer it receives goes to
 * NowPlayingFragment.setTimeViewValue along with those two references, so separate instances can
 * drive different TimeViews through the same static method.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.view.TimeView;

final class FragmentTimeViewConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private final TimeView timeView;

  private FragmentTimeViewConsumer(
      NowPlayingFragment fragment,
      TimeView timeView) {
    this.fragment = fragment;
    this.timeView = timeView;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment,
      TimeView timeView) {
    return new FragmentTimeViewConsumer(fragment, timeView);
  }

  @Override
  public void call(Object value) {
    NowPlayingFragment.setTimeViewValue(fragment, timeView, (Integer) value);
  }
}
