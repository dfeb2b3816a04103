package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlero.pamusicplayer.R;

/**
 * Leaves room for a divider under every row (R.dimen.divider_height); DividerItemDecoration draws
 * the line.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public DividerDecoration() {
    }

    public DividerDecoration(Context context) {
    }

    /**
     * Only the bottom offset is set, so every row, the last one included, gets room for exactly
     * one divider below it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = parent.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }
}
