package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Maps each Long value together with the fixed base given at creation.
 */
final class ElapsedTimeMapper implements f.c.e_2 {
  private final long base;

  private ElapsedTimeMapper(long base) {
    this.base = base;
  }

  public static f.c.e_2 create(long base) {
    return new ElapsedTimeMapper(base);
  }

  @Override
  public Object a(Object value) {
    // The result is whatever toElapsedTime returns.
    return NowPlayingFragment.toElapsedTime(base, (Long) value);
  }
}
