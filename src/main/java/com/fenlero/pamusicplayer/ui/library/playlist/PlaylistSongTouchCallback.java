package com.fenlero.pamusicplayer.ui.library.playlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.library.PlaylistDetailFragment;

import java.util.Collections;
import java.util.List;

/**
 * Moves a dragged song of a playlist, removes a swiped one, and has the playlist stored after each
 * drag and swipe. The rows after a change are bound again, so each knows its song's new index.
 */
public class PlaylistSongTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final PlaylistDetailFragment mFragment;
    private final List<Song> mSongs;
    private final RecyclerView.Adapter mAdapter;
    private boolean mMoved;

    public PlaylistSongTouchCallback(PlaylistDetailFragment fragment, List<Song> songs,
                                     RecyclerView.Adapter adapter) {
        // Drag flags are up and down. A swipe either way removes the song.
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
        // This is called once for each row crossed. For example, dragging index 0 to 2 moves 0 to
        // 1, then 1 to 2.
        moveSong(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        removeSong(holder.getAdapterPosition());
    }

    // A drag moves the song once for each row it crosses; the order is stored when it ends
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        if (mMoved) {
            mMoved = false;
            // During a drag only the moves were notified; this rebinds every row with its new
            // index before the order is stored.
            mAdapter.notifyDataSetChanged();
            mFragment.onSongsChanged();
        }
    }

    private void moveSong(int from, int to) {
        // Remove, then insert at the target. For example, [A,B,C] moved from 0 to 2 gives [B,C,A].
        Song song = mSongs.remove(from);
        mSongs.add(to, song);
        mAdapter.notifyItemMoved(from, to);
        mMoved = true;
    }

    private void removeSong(int position) {
        mSongs.remove(position);
        mAdapter.notifyItemRemoved(position);
        // The rows after the removed one shift up by one. For example, with 5 songs and index 1
        // removed, rows 1 to 3 are rebound (4 - 1 = 3).
        mAdapter.notifyItemRangeChanged(position, mSongs.size() - position);
        // A swipe is stored at once, unlike a drag, which is stored in clearView.
        mFragment.onSongsChanged();
    }
}
