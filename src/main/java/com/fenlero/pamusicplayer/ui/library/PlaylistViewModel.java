/*
 * Backs one playlist row through data binding and handles its tap and its overflow menu.
 * setPlaylist must run before any getter or click, since all of them read mPlaylist. Tapping the
 * row opens the playlist's songs. The menu plays or queues songs loaded from the database, opens
 * the editor, or deletes the playlist. Results come back through small consumer classes that call
 * the package and static methods here.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.PlaylistEditFragment;

import java.util.List;

/**
 * View model of one playlist row: its name, the smart-playlist indicator, a tap on the row and its
 * menu button.
 */
public class PlaylistViewModel extends BaseObservable {

    private static final String TAG = "PlaylistViewModel";

    // Set by the component's injectPlaylistViewModel.
    AppDatabase mPlaylistStore;
    PlayerController mPlayerController;

    private final Context mContext;
    /**
     * Null until setPlaylist; a reused row is pointed at another playlist by calling setPlaylist
     * again.
     */
    private PlaylistEntry mPlaylist;

    public PlaylistViewModel(Context context) {
        mContext = context;
        // Injection runs in the constructor, so the store and the player controller are set before
        // any click can reach them.
        JockeyApplication.getComponent(context).injectPlaylistViewModel(this);
    }

    public void setPlaylist(PlaylistEntry playlist) {
        mPlaylist = playlist;
        // notifyChange rather than single properties, because the name and the indicator both
        // depend on the playlist.
        notifyChange();
    }

    public String getName() {
        return mPlaylist.getName();
    }

    public int getSmartIndicatorVisibility() {
        // GONE rather than INVISIBLE, so a plain playlist's row leaves no space for the indicator.
        return mPlaylist.isAuto() ? View.VISIBLE : View.GONE;
    }

    /**
     * The public, argument-free form returns a listener for binding; that listener calls the
     * package overload, which takes the View.
     */
    public View.OnClickListener onClickPlaylist() {
        return PlaylistClickListener.create(this);
    }

    void onClickPlaylist(View v) {
        show(PlaylistDetailFragment.newInstance(mPlaylist));
    }

    public View.OnClickListener onClickMenu() {
        return PlaylistMenuClickListener.create(this);
    }

    void onClickMenu(View v) {
        // Anchored to the tapped button and built anew on each tap.
        PopupMenu menu = new PopupMenu(mContext, v);
        menu.inflate(R.menu.instance_playlist);
        // Only an auto playlist has an editor
        menu.getMenu().findItem(R.id.menu_playlist_edit).setVisible(mPlaylist.isAuto());
        // The listener keeps the button view, so a delete can show its snackbar against it.
        menu.setOnMenuItemClickListener(PlaylistMenuItemListener.create(this, v));
        menu.show();
    }

    boolean onMenuItemClick(View view, MenuItem item) {
        // Each handled item returns true; an unknown id returns false.
        switch (item.getItemId()) {
            case R.id.menu_playlist_play:
                // Loads the songs, then replaces the queue. This subscription is not bound to any
                // lifecycle.
                mPlaylistStore.getSongs(mPlaylist).subscribe(
                        PlaylistQueueReplaceConsumer.create(mPlayerController),
                        PlaylistQueueReplaceErrorConsumer.getInstance());
                return true;
            case R.id.menu_playlist_queue_next:
                mPlaylistStore.getSongs(mPlaylist).subscribe(
                        PlaylistQueueNextConsumer.create(mPlayerController),
                        QueuePlaylistNextErrorConsumer.getInstance());
                return true;
            case R.id.menu_playlist_queue_last:
                mPlaylistStore.getSongs(mPlaylist).subscribe(
                        PlaylistQueueAppendConsumer.create(mPlayerController),
                        QueuePlaylistLastErrorConsumer.getInstance());
                return true;
            case R.id.menu_playlist_edit:
                show(PlaylistEditFragment.newInstance(mPlaylist.getId()));
                return true;
            case R.id.menu_playlist_delete:
                // The entry, id and name are captured now and passed to the consumers, so the
                // messages still have them after a later setPlaylist.
                mPlaylistStore.deletePlaylist(mPlaylist).subscribe(
                        DeletePlaylistSuccessConsumer.create(this, mPlaylist, view,
                                mPlaylist.getId(), mPlaylist.getName()),
                        DeletePlaylistErrorConsumer.create(this, mPlaylist, view,
                                mPlaylist.getName()));
                return true;
        }
        return false;
    }

    /**
     * Says the playlist is gone; a plain playlist can be made again from its name and songs.
     */
    void deletePlaylistSuccess(PlaylistEntry playlist, View view, String id, String name,
                               List<Song> songs) {
        Snackbar snackbar = Snackbar.make(view, mContext.getString(R.string.playlist_deleted, name),
                Snackbar.LENGTH_LONG);
        if (!playlist.isAuto()) {
            snackbar.setAction(R.string.action_undo,
                    DeletePlaylistUndoListener.create(mPlaylistStore, name, songs));
        }
        snackbar.show();
    }

    void deletePlaylistError(PlaylistEntry playlist, View view, String name, Throwable error) {
        // The log names the playlist id, while the user sees only its name.
        Log.e(TAG, "Failed to delete playlist " + playlist.getId(), error);
        Snackbar.make(view, mContext.getString(R.string.playlist_delete_failed, name),
                Snackbar.LENGTH_LONG).show();
    }

    static void queuePlaylistLastError(Throwable error) {
        Log.e(TAG, "Failed to queue playlist last", error);
    }

    static void queuePlaylistNextError(Throwable error) {
        Log.e(TAG, "Failed to queue playlist next", error);
    }

    /**
     * Static so that the single shared PlaylistQueueReplaceErrorConsumer can call it without a
     * view model.
     */
    static void playPlaylistError(Throwable error) {
        Log.e(TAG, "Failed to play playlist", error);
    }

    // Shows the fragment over the library, back returns to it
    private void show(Fragment fragment) {
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.library_base_wrapper_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
