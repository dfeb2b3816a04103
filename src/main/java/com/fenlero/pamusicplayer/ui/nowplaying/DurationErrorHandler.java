/*
 * A stateless Action1 that casts a stream error to Throwable and forwards it to the static
 * NowPlayingControllerViewModel.onDurationError. All callers share one instance.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class DurationErrorHandler implements rx.functions.Action1 {
  private static final DurationErrorHandler INSTANCE = new DurationErrorHandler();

  private DurationErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onDurationError((Throwable) error);
  }
}
