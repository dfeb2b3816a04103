package com.fenlero.pamusicplayer.ui.library;

final class SongFavoriteErrorConsumer implements f.c.b_2 {

  /**
   * Stateless, so a single shared instance is reused.
   */
  private final static SongFavoriteErrorConsumer instance = new SongFavoriteErrorConsumer();

  private SongFavoriteErrorConsumer() {
  }

  public static f.c.b_2 getInstance() {
    return instance;
  }

  @Override
  public void a(Object error) {
    SongViewModel.logFavoriteError((Throwable) error);
  }
}
