package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Forwards each RemoteViews value to WideWidget.updateViews and returns its result.
 */
final class ViewsUpdateMapper implements f.c.e_2 {
    private final WideWidget widget;

    private ViewsUpdateMapper(WideWidget widget) {
        this.widget = widget;
    }

    public static f.c.e_2 create(WideWidget widget) {
        return new ViewsUpdateMapper(widget);
    }

    @Override
    public Object a(Object object) {
        return widget.updateViews((RemoteViews) object);
    }
}
