package com.fenlero.pamusicplayer.ui.nowplaying;

import android.databinding.ObservableInt;

/**
 * Writes each emitted Integer into one observable field, so the views bound to it follow.
 */
final class ObservableIntConsumer implements rx.functions.Action1 {
  private final ObservableInt field;

  private ObservableIntConsumer(ObservableInt field) {
    this.field = field;
  }

  public static rx.functions.Action1 create(ObservableInt field) {
    return new ObservableIntConsumer(field);
  }

  @Override
  public void call(Object value) {
    // Anything other than an Integer throws ClassCastException, and a null throws
    // NullPointerException when unboxed.
    field.set((Integer) value);
  }
}
