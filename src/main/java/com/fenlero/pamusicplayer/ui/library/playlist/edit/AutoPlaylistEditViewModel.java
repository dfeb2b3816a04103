package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.databinding.BaseObservable;
import android.support.v7.widget.RecyclerView;

import com.fenlero.pamusicplayer.BR;

/**
 * View model of the smart playlist editor: the list of rules and how far it is scrolled.
 */
public class AutoPlaylistEditViewModel extends BaseObservable {

    private int mScrollPosition;

    public RecyclerView.Adapter getAdapter() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    public RecyclerView.ItemDecoration[] getItemDecorations() {
        return null;
    }

    public int getScrollPosition() {
        return mScrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        mScrollPosition = scrollPosition;
        notifyPropertyChanged(BR.scrollPosition);
    }
}
