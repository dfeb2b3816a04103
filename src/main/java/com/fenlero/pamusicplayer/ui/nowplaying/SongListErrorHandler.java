/*
 * A shared, stateless Action1 that casts an error to Throwable and forwards it to the static
 * NowPlayingControllerViewModel.onSongListError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class SongListErrorHandler implements rx.functions.Action1 {
  private static final SongListErrorHandler INSTANCE = new SongListErrorHandler();

  private SongListErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onSongListError((Throwable) error);
  }
}
