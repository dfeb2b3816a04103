package com.fenlero.pamusicplayer.ui.library.album;

import android.databinding.BaseObservable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.GenericRequestBuilder;

/**
 * View model of the album screen: a hero image over a list.
 */
public class AlbumViewModel extends BaseObservable {

    /**
     * The hero image's own height until the screen sets one.
     */
    public int getHeroImageHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public GenericRequestBuilder getHeroImage() {
        return null;
    }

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
