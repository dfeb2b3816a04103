package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Holds no state, so one shared instance serves every artwork subscription.
 */
final class ArtworkErrorHandler implements rx.functions.Action1 {
  private static final ArtworkErrorHandler INSTANCE = new ArtworkErrorHandler();

  private ArtworkErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    // The error goes to a static method, so this shared handler keeps no view model alive.
    NowPlayingArtworkViewModel.onArtworkError((Throwable) error);
  }
}
