/*
 * Logs a failure to add a song to a playlist through SongViewModel's static logActionError. It is
 * a shared, stateless instance.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SongActionErrorConsumer implements rx.functions.Action1 {

  private final static SongActionErrorConsumer instance = new SongActionErrorConsumer();

  private SongActionErrorConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    SongViewModel.logActionError((Throwable) error);
  }
}
