/*
 * Backs the album screen's data binding. It owns one section adapter holding a single song
 * section, which starts empty and is refilled each time setSongs receives the loaded songs. The
 * hero image comes from the album passed in, so it is known from the start rather than waiting for
 * a load.
 */
package com.fenlero.pamusicplayer.ui.library.album;

import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GenericRequestBuilder;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.SongSection;

import java.util.Collections;
import java.util.List;

/**
 * View model of the album screen: a hero image over a list.
 */
public class AlbumViewModel extends BaseObservable {

    private final BaseFragment mFragment;
    private final Album mAlbum;
    private final sectionadapter.SectionAdapter mAdapter = new sectionadapter.SectionAdapter();
    private final SongSection mSongSection;

    public AlbumViewModel(BaseFragment fragment, Album album) {
        mFragment = fragment;
        mAlbum = album;
        mSongSection = new SongSection(fragment, Collections.<Song>emptyList());
        mAdapter.addSection(mSongSection);
    }

    /**
     * Replaces the section's data and then redraws the whole list. Without the notify call, the
     * RecyclerView would keep showing the old rows.
     */
    public void setSongs(List<Song> songs) {
        mSongSection.setData(songs);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A square hero image: as high as the screen is wide.
     */
    public int getHeroImageHeight() {
        return mFragment.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The album's artwork, the placeholder when it has none.
     */
    public GenericRequestBuilder getHeroImage() {
        return Glide.with(mFragment).load(mAlbum.getArtUri())
                .placeholder(R.drawable.art_album_placeholder);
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
