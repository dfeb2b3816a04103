/*
 * An RxJava action that casts each emitted value to a List and passes it to
 * QueueFragment.setQueue, which copies it into the adapter.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import java.util.List;

/**
 * Forwards each emitted queue to the queue fragment.
 */
final class QueueListConsumer implements rx.functions.Action1 {
  private final QueueFragment fragment;

  private QueueListConsumer(QueueFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(QueueFragment fragment) {
    return new QueueListConsumer(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.setQueue((List) value);
  }
}
