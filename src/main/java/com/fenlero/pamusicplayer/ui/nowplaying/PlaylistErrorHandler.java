package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
final class PlaylistErrorHandler implements f.c.b_2 {
  private static final PlaylistErrorHandler INSTANCE = new PlaylistErrorHandler();

  private PlaylistErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingControllerViewModel.onPlaylistError((Throwable) error);
  }
}
