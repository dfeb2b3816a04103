/*
 * Wraps a RemoteViews in an rx Func1 so that each Boolean item in a stream is mapped to whatever
 * WideWidget.applyPlaying returns for those views.
 */
package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Applies each incoming Boolean to the captured RemoteViews through WideWidget.applyPlaying.
 */
final class BooleanViewsMapper implements rx.functions.Func1 {
    private final RemoteViews views;

    private BooleanViewsMapper(RemoteViews views) {
        this.views = views;
    }

    public static rx.functions.Func1 create(RemoteViews views) {
        return new BooleanViewsMapper(views);
    }

    @Override
    public Object call(Object object) {
        // A non-Boolean item fails the cast with ClassCastException.
        return WideWidget.applyPlaying(views, (Boolean) object);
    }
}
