package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.model.Song;

/**
 * Maps each song playing to its title; null, when nothing is playing, stays null.
 */
final class SongTitleMapper implements rx.functions.Func1 {
  private static final SongTitleMapper INSTANCE = new SongTitleMapper();

  private SongTitleMapper() {}

  /**
   * Stateless, so one shared instance serves every stream. The raw Func1 casts each non-null item,
   * so anything but a Song throws ClassCastException.
   */
  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object song) {
    return song == null ? null : ((Song) song).getTitle();
  }
}
