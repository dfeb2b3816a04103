package com.fenlero.pamusicplayer.widget;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Applies each incoming Bitmap to the captured RemoteViews through WideWidget.applyBitmap.
 */
final class BitmapViewsMapper implements f.c.e_2 {
    private final RemoteViews views;

    private BitmapViewsMapper(RemoteViews views) {
        this.views = views;
    }

    public static f.c.e_2 create(RemoteViews views) {
        return new BitmapViewsMapper(views);
    }

    @Override
    public Object a(Object object) {
        return WideWidget.applyBitmap(views, (Bitmap) object);
    }
}
