package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Applies each incoming Boolean to the captured RemoteViews through WideWidget.applyFlag.
 */
final class BooleanViewsMapper implements f.c.e_2 {
    private final RemoteViews views;

    private BooleanViewsMapper(RemoteViews views) {
        this.views = views;
    }

    public static f.c.e_2 create(RemoteViews views) {
        return new BooleanViewsMapper(views);
    }

    @Override
    public Object a(Object object) {
        return WideWidget.applyFlag(views, (Boolean) object);
    }
}
