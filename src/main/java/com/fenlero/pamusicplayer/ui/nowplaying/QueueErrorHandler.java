/*
 * A stateless singleton RxJava action that casts each error to Throwable and passes it to
 * QueueFragment.onQueueError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class QueueErrorHandler implements rx.functions.Action1 {
  private static final QueueErrorHandler INSTANCE = new QueueErrorHandler();

  private QueueErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    QueueFragment.onQueueError((Throwable) error);
  }
}
