package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every sleep timer subscription.
 */
final class FragmentSleepTimerErrorHandler implements rx.functions.Action1 {
  private static final FragmentSleepTimerErrorHandler INSTANCE =
      new FragmentSleepTimerErrorHandler();

  private FragmentSleepTimerErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onSleepTimerError((Throwable) error);
  }
}
