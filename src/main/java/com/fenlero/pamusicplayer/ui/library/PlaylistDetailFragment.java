/*
 * Shows the songs of one playlist as a single list section under a toolbar. onCreate rebuilds the
 * playlist from the id, name and auto flag that newInstance stored in the arguments, so the
 * playlist survives recreation. onCreateView loads the songs from the database into mSongs, which
 * the section shares and which, for plain playlists, the touch callback also shares.
 * onSongsChanged writes that list back in its current order.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.databinding.FragmentBaseToolbarBinding;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistSongSection;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistSongTouchCallback;

import java.util.ArrayList;
import java.util.List;

import sectionadapter.SectionAdapter;

/**
 * The songs of one playlist. Those of a plain playlist are reordered by dragging their handle and
 * removed by swiping them away; an auto playlist's songs follow its rules and are only shown.
 */
public class PlaylistDetailFragment extends BaseFragment {

    private static final String ARG_ID = "id";
    private static final String ARG_NAME = "name";
    private static final String ARG_AUTO = "auto";

    /**
     * Set by injectPlaylistDetailFragment in onCreate; it is null before then.
     */
    AppDatabase playlistStore;

    private PlaylistEntry mPlaylist;
    /**
     * One list object for the fragment's whole life. The section and the touch callback hold this
     * reference, so each load replaces the list's contents rather than the list itself.
     */
    private final List<Song> mSongs = new ArrayList<>();
    private SectionAdapter mAdapter;

    public static PlaylistDetailFragment newInstance(PlaylistEntry playlist) {
        Bundle args = new Bundle();
        // Only these three values are kept; onCreate rebuilds a PlaylistEntry from them, so no
        // other state of the entry carries over.
        args.putString(ARG_ID, playlist.getId());
        args.putString(ARG_NAME, playlist.getName());
        args.putBoolean(ARG_AUTO, playlist.isAuto());
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which loads songs through playlistStore.
        JockeyApplication.getComponent(this).injectPlaylistDetailFragment(this);
        Bundle args = getArguments();
        mPlaylist = new PlaylistEntry(args.getString(ARG_ID), args.getString(ARG_NAME),
                args.getBoolean(ARG_AUTO));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentBaseToolbarBinding base = FragmentBaseToolbarBinding.inflate(inflater, container,
                false);
        base.toolbarContainer.toolbar.setTitle(mPlaylist.getName());
        RecyclerView list = new RecyclerView(getContext());
        base.fragmentContents.addView(list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SectionAdapter();
        // Stays null for an auto playlist, so the section gets no touch helper and its songs can
        // be neither dragged nor swiped.
        ItemTouchHelper touchHelper = null;
        if (!mPlaylist.isAuto()) {
            touchHelper = new ItemTouchHelper(new PlaylistSongTouchCallback(this, mSongs, mAdapter));
            touchHelper.attachToRecyclerView(list);
        }
        mAdapter.addSection(new PlaylistSongSection(this, mSongs, touchHelper));
        list.setAdapter(mAdapter);
        // Each emission replaces the shown songs. Binding to the lifecycle stops updates once the
        // fragment is torn down, and errors go to ErrorLogConsumer.
        playlistStore.getSongs(mPlaylist).compose(this.<List<Song>>bindToLifecycle())
                .subscribe(PlaylistSongsLoadedConsumer.create(this), ErrorLogConsumer.getInstance());
        return base.getRoot();
    }

    void onSongsLoaded(List<Song> songs) {
        // Cleared and refilled in place, so the adapter and the touch callback keep seeing the
        // same list.
        mSongs.clear();
        mSongs.addAll(songs);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the songs in their new order, after a move or a removal.
     */
    public void onSongsChanged() {
        // Writes the whole current list, not just the single move or removal.
        playlistStore.setPlaylistSongs(mPlaylist, mSongs);
    }
}
