package com.fenlero.pamusicplayer.widget;

final class ErrorLogConsumer implements f.c.b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object object) {
        // The incoming object must be a Throwable or the cast fails.
        WideWidget.logError((Throwable) object);
    }
}
