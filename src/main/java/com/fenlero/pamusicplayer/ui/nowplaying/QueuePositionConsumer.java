/*
 * An RxJava action that casts each emitted value to Integer and passes it to setQueuePosition.
 * Unboxing there means a null value would throw.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted queue position to the queue fragment.
 */
final class QueuePositionConsumer implements rx.functions.Action1 {
  private final QueueFragment fragment;

  private QueuePositionConsumer(QueueFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(QueueFragment fragment) {
    return new QueuePositionConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.setQueuePosition((Integer) value);
  }
}
