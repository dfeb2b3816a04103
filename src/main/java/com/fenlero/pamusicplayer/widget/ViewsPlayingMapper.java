package com.fenlero.pamusicplayer.widget;

import android.widget.RemoteViews;

/**
 * Forwards each RemoteViews value to WideWidget.followPlaying and returns its result.
 */
final class ViewsPlayingMapper implements rx.functions.Func1 {
    private final WideWidget widget;

    private ViewsPlayingMapper(WideWidget widget) {
        this.widget = widget;
    }

    public static rx.functions.Func1 create(WideWidget widget) {
        return new ViewsPlayingMapper(widget);
    }

    @Override
    public Object call(Object object) {
        return widget.followPlaying((RemoteViews) object);
    }
}
