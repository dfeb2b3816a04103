/*
 * Binds a Context and a RemoteViews into an rx Func1 that maps each PlayerState item to the result
 * of WideWidget.applyPlayerState, reusing both captured values for every item.
 */
package com.fenlero.pamusicplayer.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.fenlero.pamusicplayer.model.PlayerState;

final class ContextViewsTrackMapper implements rx.functions.Func1 {
    private final Context context;
    private final RemoteViews views;

    private ContextViewsTrackMapper(Context context, RemoteViews views) {
        this.context = context;
        this.views = views;
    }

    public static rx.functions.Func1 create(Context context, RemoteViews views) {
        return new ContextViewsTrackMapper(context, views);
    }

    @Override
    public Object call(Object object) {
        // A non-PlayerState item fails the cast with ClassCastException.
        return WideWidget.applyPlayerState(context, views, (PlayerState) object);
    }
}
