package com.fenlero.pamusicplayer.ui.library;

final class SetSongErrorLogConsumer implements f.c.b_2 {

  private final static SetSongErrorLogConsumer instance = new SetSongErrorLogConsumer();

  private SetSongErrorLogConsumer() {
  }

  public static f.c.b_2 getInstance() {
    return instance;
  }

  @Override
  public void a(Object error) {
    // Not interchangeable with SetSongErrorConsumer, which calls logSongError.
    SongViewModel.logSetSongError((Throwable) error);
  }
}
