package com.fenlero.pamusicplayer.ui.library.playlist;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.Playlist2;

import java.util.Collections;

/**
 * Asks for a playlist's name: creates an empty playlist, or renames the given one.
 */
public class NamePlaylistDialog implements DialogInterface.OnClickListener {

    private final Context mContext;
    private final AppDatabase mPlaylistStore;
    private final Playlist2 mPlaylist;
    private final EditText mNameText;

    private NamePlaylistDialog(Context context, AppDatabase playlistStore, Playlist2 playlist) {
        mContext = context;
        mPlaylistStore = playlistStore;
        mPlaylist = playlist;
        mNameText = new EditText(context);
        mNameText.setHint(R.string.playlist_name_hint);
    }

    /**
     * @param playlist the playlist to rename, or null to create one
     */
    public static AlertDialog show(Context context, AppDatabase playlistStore, Playlist2 playlist) {
        NamePlaylistDialog dialog = new NamePlaylistDialog(context, playlistStore, playlist);
        if (playlist != null) {
            dialog.mNameText.setText(playlist.getName());
        }
        return new AlertDialog.Builder(context)
                .setTitle(playlist == null ? R.string.action_new_playlist : R.string.action_edit)
                .setView(dialog.mNameText)
                .setPositiveButton(android.R.string.ok, dialog)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Why a name cannot be given to a playlist (empty, or another playlist's), or null.
     */
    public static String getNameError(Context context, AppDatabase playlistStore, String name,
                                      String playlistId) {
        if (name == null || name.trim().isEmpty()) {
            return context.getString(R.string.error_playlist_name_empty);
        }
        Playlist2 other = playlistStore.findPlaylist(name.trim());
        if (other != null && !other.getId().equals(playlistId)) {
            return context.getString(R.string.error_playlist_name_taken);
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = mNameText.getText().toString();
        String error = getNameError(mContext, mPlaylistStore, name,
                mPlaylist == null ? null : mPlaylist.getId());
        if (error != null) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        } else if (mPlaylist == null) {
            mPlaylistStore.createPlaylist(name.trim(), Collections.emptyList());
        } else {
            mPlaylistStore.renamePlaylist(mPlaylist, name.trim());
        }
    }
}
