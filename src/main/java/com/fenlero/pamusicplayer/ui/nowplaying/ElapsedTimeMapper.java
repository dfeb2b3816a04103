/*
 * An RxJava Func1 that maps each Long value to the result of NowPlayingFragment.toElapsedTime,
 * using the base fixed when the mapper was created.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class ElapsedTimeMapper implements rx.functions.Func1 {
  private final long base;

  private ElapsedTimeMapper(long base) {
    this.base = base;
  }

  public static rx.functions.Func1 create(long base) {
    return new ElapsedTimeMapper(base);
  }

  @Override
  public Object call(Object value) {
    return NowPlayingFragment.toElapsedTime(base, (Long) value);
  }
}
