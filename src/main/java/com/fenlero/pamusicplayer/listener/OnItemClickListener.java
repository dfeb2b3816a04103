package com.fenlero.pamusicplayer.listener;

import android.view.View;

/**
 * Tap on a list row or grid tile; position is the adapter position of the row.
 */
public interface OnItemClickListener {
    /**
     * v is the view that was tapped; position is where the item sits in the adapter.
     */
    void onItemClick(View v, int position);
}
