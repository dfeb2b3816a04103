/*
 * Stateless singleton that passes every error it receives to the static
 * SongViewModel.logFavoriteError, through one shared instance.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SongFavoriteErrorConsumer implements rx.functions.Action1 {

  private final static SongFavoriteErrorConsumer instance = new SongFavoriteErrorConsumer();

  private SongFavoriteErrorConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    SongViewModel.logFavoriteError((Throwable) error);
  }
}
