package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

/**
 * The CoordinatorLayout at the root of the library wrapper, which lays out its children and their
 * behaviours (the mini player's bottom sheet among them) like any CoordinatorLayout.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout {

    /**
     * Only the inflation constructor exists, so this view is created from XML and not from a bare
     * Context.
     */
    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
