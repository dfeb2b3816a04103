package com.fenlero.pamusicplayer.widget;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Adapts a RemoteViews value into WideWidget.mapViews with a fixed context, for use as an f.c.e_2
 * function.
 */
final class ViewsContextMapper implements f.c.e_2 {
    private final WideWidget widget;
    private final Context context;

    private ViewsContextMapper(WideWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    public static f.c.e_2 create(WideWidget widget, Context context) {
        return new ViewsContextMapper(widget, context);
    }

    @Override
    public Object a(Object object) {
        return widget.mapViews(context, (RemoteViews) object);
    }
}
