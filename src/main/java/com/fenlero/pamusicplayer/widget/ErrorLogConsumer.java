/*
 * One shared, stateless rx Action1 that casts each error item to Throwable and hands it to
 * WideWidget.logError.
 */
package com.fenlero.pamusicplayer.widget;

final class ErrorLogConsumer implements rx.functions.Action1 {
    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        WideWidget.logError((Throwable) object);
    }
}
