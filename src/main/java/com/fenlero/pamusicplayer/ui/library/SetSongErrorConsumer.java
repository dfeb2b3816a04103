/*
 * Stateless singleton that sends every error it receives to the static SongViewModel.logSongError.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SetSongErrorConsumer implements rx.functions.Action1 {

  private final static SetSongErrorConsumer instance = new SetSongErrorConsumer();

  private SetSongErrorConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    SongViewModel.logSongError((Throwable) error);
  }
}
