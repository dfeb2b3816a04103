/*
 * Runs in three steps: show subscribes a new instance to the user's playlists, call opens a list
 * dialog of their names, and onClick adds the song to the picked playlist. The instance keeps the
 * playlists between call and onClick, so the tapped position indexes the same list the names came
 * from. Errors from either query go to onError.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.Playlist;
import com.fenlero.pamusicplayer.model.Song;

import java.util.List;

import rx.functions.Action1;

/**
 * Lets the user pick one of the playlists a song can be added to, adds the song, and hands the
 * playlist to the given result action (the song row's and the now-playing menu's "Add to
 * playlist").
 */
public final class AppendPlaylistDialog implements Action1<List<Playlist>>,
        DialogInterface.OnClickListener {

    private final Context context;
    private final AppDatabase playlistStore;
    private final Song song;
    private final Action1 onResult;
    private final Action1 onError;
    private List<Playlist> playlists;

    private AppendPlaylistDialog(Context context, AppDatabase playlistStore, Song song,
                                 Action1 onResult, Action1 onError) {
        this.context = context;
        this.playlistStore = playlistStore;
        this.song = song;
        this.onResult = onResult;
        this.onError = onError;
    }

    public static void show(Context context, AppDatabase playlistStore, Song song,
                            Action1 onResult, Action1 onError) {
        playlistStore.getUserPlaylists()
                .subscribe(new AppendPlaylistDialog(context, playlistStore, song, onResult, onError),
                        onError);
    }

    @Override
    public void call(List<Playlist> playlists) {
        // An empty list shows a toast and no dialog, so neither result nor error callback runs.
        if (playlists.isEmpty()) {
            Toast.makeText(context, R.string.no_playlists, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each emission overwrites this field and opens another dialog.
        this.playlists = playlists;
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) {
            // Names follow list order: with playlists A and B, a tap on the second row gives which
            // 1 and picks B.
            names[i] = playlists.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.action_add_to_playlist)
                .setItems(names, this)
                .show();
    }

    /**
     * The raw Action1 types make this subscribe call unchecked.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        playlistStore.addToPlaylist(playlists.get(which), song).subscribe(onResult, onError);
    }
}
