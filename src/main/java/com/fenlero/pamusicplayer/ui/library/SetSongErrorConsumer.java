package com.fenlero.pamusicplayer.ui.library;

final class SetSongErrorConsumer implements f.c.b_2 {

  private final static SetSongErrorConsumer instance = new SetSongErrorConsumer();

  private SetSongErrorConsumer() {
  }

  public static f.c.b_2 getInstance() {
    return instance;
  }

  @Override
  public void a(Object error) {
    // Logs through logSongError; SetSongErrorLogConsumer uses logSetSongError instead.
    SongViewModel.logSongError((Throwable) error);
  }
}
