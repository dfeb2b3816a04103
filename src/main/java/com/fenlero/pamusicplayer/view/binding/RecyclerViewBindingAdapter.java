package com.fenlero.pamusicplayer.view.binding;

import android.databinding.InverseBindingListener;
import android.support.v7.widget.RecyclerView;

/**
 * Binding adapters for a RecyclerView: its item decorations and a two-way scroll position, the
 * adapter position of the first child shown.
 */
public class RecyclerViewBindingAdapter {

    public static void setItemDecorations(RecyclerView recyclerView, RecyclerView.ItemDecoration[] decorations) {
        // Every decoration is removed first, so a new array replaces the old set instead of adding
        // to it. A null array leaves the list with none.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (decorations != null) {
            for (RecyclerView.ItemDecoration decoration : decorations) {
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public static void setScrollPosition(RecyclerView recyclerView, int position) {
        // Skips a position already shown, so a value that came from the view is not scrolled to
        // again.
        if (getScrollPosition(recyclerView) != position) {
            recyclerView.scrollToPosition(position);
        }
    }

    public static int getScrollPosition(RecyclerView recyclerView) {
        // An empty list reports 0, so a bound 0 is not scrolled to before any row is laid out.
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        // The first child counts even when it is partly off screen. The call can return
        // RecyclerView.NO_POSITION (-1) for a child that has no adapter position.
        return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
    }

    public static void setScrollPositionAttrChanged(RecyclerView recyclerView, InverseBindingListener listener) {
        // Every scroll, however small, reports a change, and the binding then reads
        // getScrollPosition.
        recyclerView.addOnScrollListener(new ScrollPositionListener(listener));
    }

    /**
     * Reports every scroll to the binding, which then reads the position back.
     */
    private static class ScrollPositionListener extends RecyclerView.OnScrollListener {

        private final InverseBindingListener mListener;

        ScrollPositionListener(InverseBindingListener listener) {
            mListener = listener;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mListener.onChange();
        }
    }
}
