/*
 * Singleton error handler for the library song load; every error goes to
 * LibraryPageFragment.logLoadError, which logs it with a load-failure message.
 */
package com.fenlero.pamusicplayer.ui.library;

final class SongsLoadErrorConsumer implements rx.functions.Action1 {

    private final static SongsLoadErrorConsumer instance = new SongsLoadErrorConsumer();

    private SongsLoadErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        LibraryPageFragment.logLoadError((Throwable) error);
    }
}
