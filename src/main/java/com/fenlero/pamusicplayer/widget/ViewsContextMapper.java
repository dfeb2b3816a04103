package com.fenlero.pamusicplayer.widget;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Adapts a RemoteViews value into WideWidget.mapViews with a fixed context, for use as an rx.functions.Func1
 * function.
 */
final class ViewsContextMapper implements rx.functions.Func1 {
    private final WideWidget widget;
    private final Context context;

    private ViewsContextMapper(WideWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    public static rx.functions.Func1 create(WideWidget widget, Context context) {
        return new ViewsContextMapper(widget, context);
    }

    @Override
    public Object call(Object object) {
        return widget.mapViews(context, (RemoteViews) object);
    }
}
