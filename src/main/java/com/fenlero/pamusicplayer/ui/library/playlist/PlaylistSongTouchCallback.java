package com.fenlero.pamusicplayer.ui.library.playlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.library.PlaylistDetailFragment;

import java.util.Collections;
import java.util.List;

/**
 * Moves a dragged song of a playlist, removes a swiped one, and has the playlist stored after each.
 */
public class PlaylistSongTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final PlaylistDetailFragment mFragment;
    private final List<Song> mSongs;
    private final RecyclerView.Adapter mAdapter;

    public PlaylistSongTouchCallback(PlaylistDetailFragment fragment, List<Song> songs,
                                     RecyclerView.Adapter adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mFragment = fragment;
        mSongs = songs;
        mAdapter = adapter;
    }

    // Dragging starts from the handle only
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from,
                          RecyclerView.ViewHolder to) {
        moveSong(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        removeSong(holder.getAdapterPosition());
    }

    public void moveSong(int from, int to) {
        Song song = mSongs.remove(from);
        mSongs.add(to, song);
        mAdapter.notifyItemMoved(from, to);
        mFragment.onSongsChanged();
    }

    public void removeSong(int position) {
        mSongs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mFragment.onSongsChanged();
    }
}
