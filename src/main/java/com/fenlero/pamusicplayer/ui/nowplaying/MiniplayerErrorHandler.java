package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every mini player subscription.
 */
final class MiniplayerErrorHandler implements rx.functions.Action1 {
  private static final MiniplayerErrorHandler INSTANCE = new MiniplayerErrorHandler();

  private MiniplayerErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    // The error goes to a static method, so this shared handler keeps no view model alive.
    MiniplayerViewModel.onPlayerError((Throwable) error);
  }
}
