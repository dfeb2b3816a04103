package com.fenlero.pamusicplayer.ui.library;

final class ErrorLogConsumer implements f.c.b_2 {

    private final static ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object error) {
        // Reuses SongListFragment's logging and holds no state of its own.
        SongListFragment.logError((Throwable) error);
    }
}
