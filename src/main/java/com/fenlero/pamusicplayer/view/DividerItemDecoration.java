/*
 * Sizes and positions come from each child's current layout and from the parent. Every child is
 * checked with isExcluded against the ids fixed at construction. The divider is drawn just below
 * each child that is not excluded. DividerDecoration reserves the matching gap under each row.
 */
package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlero.pamusicplayer.R;

/**
 * Draws R.drawable.line_divider under every row, except rows whose view has one of the excluded
 * ids (e.g. an empty-state view).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Called with no ids, this array is empty, so no row is skipped.
     */
    private final int[] excludedIds;

    public DividerItemDecoration(Context context, int... excludedIds) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.excludedIds = excludedIds;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isExcluded(child.getId())) {
                continue;
            }
            int top = child.getBottom();
            // One drawable serves every row, so its bounds are set again before each draw. It
            // spans the parent's width inside the horizontal padding and is as tall as the
            // drawable's own height. For example, a child whose bottom is at 200 px and a 2 px
            // drawable give bounds from 200 to 202.
            divider.setBounds(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    private boolean isExcluded(int id) {
        for (int excludedId : excludedIds) {
            if (excludedId == id) {
                return true;
            }
        }
        return false;
    }
}
