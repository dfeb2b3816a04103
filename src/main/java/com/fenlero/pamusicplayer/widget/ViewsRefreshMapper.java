package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Forwards each RemoteViews value to WideWidget.refreshViews and returns its result.
 */
final class ViewsRefreshMapper implements f.c.e_2 {
    private final WideWidget widget;

    private ViewsRefreshMapper(WideWidget widget) {
        this.widget = widget;
    }

    public static f.c.e_2 create(WideWidget widget) {
        return new ViewsRefreshMapper(widget);
    }

    @Override
    public Object a(Object object) {
        return widget.refreshViews((RemoteViews) object);
    }
}
