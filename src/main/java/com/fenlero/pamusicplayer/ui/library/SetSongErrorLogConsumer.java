/*
 * Singleton error handler that forwards every received error to SongViewModel.logSetSongError; it
 * keeps no state, so getInstance shares one instance.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SetSongErrorLogConsumer implements rx.functions.Action1 {

  private final static SetSongErrorLogConsumer instance = new SetSongErrorLogConsumer();

  private SetSongErrorLogConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    SongViewModel.logSetSongError((Throwable) error);
  }
}
