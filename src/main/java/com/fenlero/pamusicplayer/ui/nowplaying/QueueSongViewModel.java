/*
 * Binds one queue row. setSong records the row's queue index and whether it is the playing
 * position, and the click handlers use that index to change song or remove the row through the
 * fragment's player controller. A tap on the menu button opens a popup whose item choices come
 * back to handleMenuItemClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;

import java.util.List;

/**
 * View model of one song row of the play queue. The mark shows on the row at the queue's position,
 * so a song queued twice is marked once.
 */
public class QueueSongViewModel extends SongViewModel {

    private final QueueFragment mFragment;
    /**
     * The row's index in the queue, kept from the last setSong; both changeSong and
     * removeFromQueue act on it.
     */
    private int mIndex;
    private boolean mNowPlaying;

    public QueueSongViewModel(QueueFragment fragment, List<Song> songs) {
        super(fragment, songs);
        mFragment = fragment;
    }

    public void setSong(List<Song> queue, int index, int queuePosition) {
        mIndex = index;
        mNowPlaying = index == queuePosition;
        setSong(queue, index);
    }

    @Override
    public int getNowPlayingIndicatorVisibility() {
        return mNowPlaying ? View.VISIBLE : View.GONE;
    }

    @Override
    public View.OnClickListener onClickSong() {
        return QueueSongClickListener.create(this);
    }

    @Override
    public View.OnClickListener onClickMenu() {
        return QueueSongMenuClickListener.create(this);
    }

    /**
     * Plays the queue from this row.
     */
    void handleSongClick(View view) {
        mFragment.playerController.changeSong(mIndex);
    }

    void handleMenuClick(View view) {
        // Anchored to the tapped menu button, so the popup opens beside it.
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.inflate(R.menu.instance_song_queue);
        menu.setOnMenuItemClickListener(QueueSongMenuItemListener.create(this));
        menu.show();
    }

    boolean handleMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_queue_item_remove:
                mFragment.playerController.removeFromQueue(mIndex);
                // Returning true marks the item handled; any other id falls through to false.
                return true;
        }
        return false;
    }
}
