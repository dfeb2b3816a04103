/*
 * An rx Func1 that maps each RemoteViews item to the result of updateViews on the captured
 * WideWidget. A non-RemoteViews item throws ClassCastException.
 */
package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

final class ViewsUpdateMapper implements rx.functions.Func1 {
    private final WideWidget widget;

    private ViewsUpdateMapper(WideWidget widget) {
        this.widget = widget;
    }

    public static rx.functions.Func1 create(WideWidget widget) {
        return new ViewsUpdateMapper(widget);
    }

    @Override
    public Object call(Object object) {
        return widget.updateViews((RemoteViews) object);
    }
}
