/*
 * Presents a song list as a single shuffle-all row. The section keeps the full list, but getData
 * reports at most its first song so the adapter makes one row, and a tap on that row shuffles the
 * full list through a SongViewModel. It also gives the fast-scroll list a fixed row height.
 */
package com.fenlero.pamusicplayer.ui.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import sectionadapter.SectionAdapter;
import sectionadapter.SectionViewHolder;

/**
 * The "shuffle all" row above a song list: one row while the list has songs, none for an empty
 * list. A tap plays the list shuffled.
 */
public class SongSectionAdapter extends SectionAdapter.Section<Song>
        implements FastScrollRecyclerView.MeasurableAdapter {

    private final BaseFragment fragment;

    public SongSectionAdapter(BaseFragment fragment, List<Song> songs) {
        super(songs);
        this.fragment = fragment;
    }

    @Override
    public List<Song> getData() {
        // With 120 songs this returns subList(0, 1), one row; with none it returns the empty list
        // itself, so the row disappears.
        return super.getData().isEmpty() ? super.getData() : super.getData().subList(0, 1);
    }

    @Override
    public SectionViewHolder<Song> createViewHolder(SectionAdapter adapter, ViewGroup parent) {
        return new ShuffleAllViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instance_shuffle_all, parent, false));
    }

    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, int viewType) {
        // The fast scroller measures this row at the list_height dimension, whatever the view
        // type.
        return recyclerView.getResources().getDimensionPixelSize(R.dimen.list_height);
    }

    /**
     * An inner, not static, class: onClick needs the outer section's fragment and its full song
     * list.
     */
    private class ShuffleAllViewHolder extends SectionViewHolder<Song> implements View.OnClickListener {

        ShuffleAllViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Nothing to bind: the row's layout is the same for any song.
         */
        @Override
        public void bind(Song item, int position) {
        }

        @Override
        public void onClick(View v) {
            // The section's whole list, not the one row getData gives.
            SongViewModel viewModel = new SongViewModel(fragment, SongSectionAdapter.super.getData());
            viewModel.shuffleAll();
        }
    }
}
