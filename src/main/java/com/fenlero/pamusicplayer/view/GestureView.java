package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame laid over the now-playing artwork that takes the touch gestures on it.
 */
public class GestureView extends FrameLayout {

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
