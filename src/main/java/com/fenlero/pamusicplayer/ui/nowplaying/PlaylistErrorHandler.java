/*
 * A single-instance, stateless Action1 that casts an error to Throwable and forwards it to
 * NowPlayingControllerViewModel.onPlaylistError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class PlaylistErrorHandler implements rx.functions.Action1 {
  private static final PlaylistErrorHandler INSTANCE = new PlaylistErrorHandler();

  private PlaylistErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingControllerViewModel.onPlaylistError((Throwable) error);
  }
}
