package com.fenlero.pamusicplayer.ui.search;

import android.databinding.BaseObservable;
import android.support.v7.widget.RecyclerView;

/**
 * View model of the search screen: the list it shows.
 */
public class SearchViewModel extends BaseObservable {

    public RecyclerView.Adapter getAdapter() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    public RecyclerView.ItemDecoration[] getItemDecorations() {
        return null;
    }
}
