/*
 * A shared, stateless Action1 that casts an error to Throwable and forwards it to the static
 * NowPlayingControllerViewModel.onPlayingError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PlayingErrorHandler implements rx.functions.Action1 {
  private static final PlayingErrorHandler INSTANCE = new PlayingErrorHandler();

  private PlayingErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onPlayingError((Throwable) error);
  }
}
