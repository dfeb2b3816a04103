package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every playing-state subscription.
 */
final class PlayingErrorHandler implements f.c.b_2 {
  private static final PlayingErrorHandler INSTANCE = new PlayingErrorHandler();

  private PlayingErrorHandler() {}

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    NowPlayingControllerViewModel.onPlayingError((Throwable) error);
  }
}
