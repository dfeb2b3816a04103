package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Forwards each RemoteViews value to WideWidget.followArtwork and returns its result.
 */
final class ViewsArtworkMapper implements rx.functions.Func1 {
    private final WideWidget widget;

    private ViewsArtworkMapper(WideWidget widget) {
        this.widget = widget;
    }

    public static rx.functions.Func1 create(WideWidget widget) {
        return new ViewsArtworkMapper(widget);
    }

    @Override
    public Object call(Object object) {
        return widget.followArtwork((RemoteViews) object);
    }
}
