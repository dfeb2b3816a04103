package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each sleep timer end time to the fragment's static updater.
 */
final class FragmentSleepTimerConsumer implements rx.functions.Action1 {
  private final NowPlayingFragment fragment;

  private FragmentSleepTimerConsumer(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(NowPlayingFragment fragment) {
    return new FragmentSleepTimerConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    // The fragment is passed to the static updater. Anything other than a Long fails the cast.
    NowPlayingFragment.updateSleepTimer(fragment, (Long) value);
  }
}
