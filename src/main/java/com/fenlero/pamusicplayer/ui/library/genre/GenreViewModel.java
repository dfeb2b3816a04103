/*
 * Backs the genre screen's binding with one section adapter that holds a single song section. The
 * list is empty until setSongs replaces that section's data and redraws it.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.SongSection;

import java.util.Collections;
import java.util.List;

/**
 * View model of the genre screen: the genre's songs.
 */
public class GenreViewModel extends BaseObservable {

    private final BaseFragment mFragment;
    private final sectionadapter.SectionAdapter mAdapter = new sectionadapter.SectionAdapter();
    private final SongSection mSongSection;

    public GenreViewModel(BaseFragment fragment) {
        mFragment = fragment;
        mSongSection = new SongSection(fragment, Collections.<Song>emptyList());
        mAdapter.addSection(mSongSection);
    }

    /**
     * Each call replaces the previous list rather than adding to it, then redraws every row.
     */
    public void setSongs(List<Song> songs) {
        mSongSection.setData(songs);
        mAdapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns a new manager on every call, because a LayoutManager can be attached to only one
     * RecyclerView.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mFragment.getActivity());
    }

    public RecyclerView.ItemDecoration[] getItemDecorations() {
        return null;
    }
}
