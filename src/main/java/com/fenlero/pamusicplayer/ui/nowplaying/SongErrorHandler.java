package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every song subscription.
 */
final class SongErrorHandler implements f.c.b_2 {
  private static final SongErrorHandler INSTANCE = new SongErrorHandler();

  private SongErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingControllerViewModel.onSongError((Throwable) error);
  }
}
