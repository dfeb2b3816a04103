package com.fenlero.pamusicplayer.ui.library;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlayerController;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The menu of an album, artist or genre row: shows it on a tap of the row's menu button, then
 * plays the row's songs or adds them to the queue.
 */
final class SongGroupMenuListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private final PlayerController playerController;
    /**
     * May emit more than once; each menu pick uses only the first list.
     */
    private final Observable<List<Song>> songs;

    SongGroupMenuListener(PlayerController playerController, Observable<List<Song>> songs) {
        this.playerController = playerController;
        this.songs = songs;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(v.getContext(), v);
        menu.inflate(R.menu.instance_library_group);
        // This object also handles the item picks.
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the songs as they are now: a later refresh must not queue them again.
        songs.first().subscribe(new SongsAction(item.getItemId()));
        // Every pick counts as handled, even an id that SongsAction ignores.
        return true;
    }

    private class SongsAction implements Action1<List<Song>> {

        private final int itemId;

        SongsAction(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public void call(List<Song> songs) {
            // Any other id does nothing.
            switch (itemId) {
                case R.id.menu_group_play:
                    playerController.replaceQueue(songs);
                    break;
                case R.id.menu_group_queue_next:
                    playerController.queueNext(songs);
                    break;
                case R.id.menu_group_queue_last:
                    playerController.appendQueue(songs);
                    break;
            }
        }
    }
}
