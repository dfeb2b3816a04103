/*
 * A stateless, single-instance Action1 that casts an error to Throwable and forwards it to
 * NowPlayingControllerViewModel.onSongError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class SongErrorHandler implements rx.functions.Action1 {
  private static final SongErrorHandler INSTANCE = new SongErrorHandler();

  private SongErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onSongError((Throwable) error);
  }
}
