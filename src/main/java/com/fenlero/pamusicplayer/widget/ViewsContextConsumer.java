/*
 * An rx Action1 that passes each RemoteViews item, with the Context captured at creation, to
 * pushViews on the captured WideWidget. Unlike the Func1 mappers, it produces no value.
 */
package com.fenlero.pamusicplayer.widget;

import android.content.Context;
import android.widget.RemoteViews;

final class ViewsContextConsumer implements rx.functions.Action1 {
    private final WideWidget widget;
    private final Context context;

    private ViewsContextConsumer(WideWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    public static rx.functions.Action1 create(WideWidget widget, Context context) {
        return new ViewsContextConsumer(widget, context);
    }

    @Override
    public void call(Object object) {
        widget.pushViews(context, (RemoteViews) object);
    }
}
