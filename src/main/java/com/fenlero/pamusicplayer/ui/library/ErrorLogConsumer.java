/*
 * Stateless singleton that routes any stream error to SongListFragment.logError; getInstance hands
 * out one shared instance.
 */
package com.fenlero.pamusicplayer.ui.library;

final class ErrorLogConsumer implements rx.functions.Action1 {

    private final static ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        SongListFragment.logError((Throwable) error);
    }
}
