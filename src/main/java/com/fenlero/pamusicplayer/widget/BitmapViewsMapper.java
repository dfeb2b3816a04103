/*
 * Wraps a RemoteViews in an rx Func1 so that each Bitmap item in a stream is mapped to whatever
 * WideWidget.applyArtwork returns for those views.
 */
package com.fenlero.pamusicplayer.widget;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Applies each incoming Bitmap to the captured RemoteViews through WideWidget.applyArtwork.
 */
final class BitmapViewsMapper implements rx.functions.Func1 {
    private final RemoteViews views;

    private BitmapViewsMapper(RemoteViews views) {
        this.views = views;
    }

    public static rx.functions.Func1 create(RemoteViews views) {
        return new BitmapViewsMapper(views);
    }

    @Override
    public Object call(Object object) {
        // A non-Bitmap item fails the cast with ClassCastException, while null passes through.
        return WideWidget.applyArtwork(views, (Bitmap) object);
    }
}
