/*
 * Shows an alert dialog with a text field for a playlist name. When OK is pressed, it checks the
 * name and either shows why it is refused as a toast or creates an empty playlist under the
 * trimmed name. show builds the helper, which owns the EditText and serves as the OK listener.
 * getNameError is static, so the auto playlist header reuses the same check.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.PlaylistEntry;

import java.util.Collections;

/**
 * Asks for a new playlist's name and creates it empty.
 */
public class NamePlaylistDialog implements DialogInterface.OnClickListener {

    private final Context mContext;
    private final AppDatabase mPlaylistStore;
    private final EditText mNameText;

    private NamePlaylistDialog(Context context, AppDatabase playlistStore) {
        mContext = context;
        mPlaylistStore = playlistStore;
        // The field is built here rather than inflated, and show hands it to the builder as the
        // dialog's view, so onClick reads what the user typed.
        mNameText = new EditText(context);
        mNameText.setHint(R.string.playlist_name_hint);
    }

    public static AlertDialog show(Context context, AppDatabase playlistStore) {
        NamePlaylistDialog dialog = new NamePlaylistDialog(context, playlistStore);
        // Cancel has no listener, so it only closes the dialog and creates nothing.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.action_new_playlist)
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
        // A null or whitespace-only name is refused before any lookup in the store.
        if (name == null || name.trim().isEmpty()) {
            return context.getString(R.string.error_playlist_name_empty);
        }
        PlaylistEntry other = playlistStore.findPlaylist(name.trim());
        // A match with the same id is the playlist being renamed, so it is allowed. For example,
        // renaming playlist 7 to " Rock " finds Rock with id 7 and returns null. A new playlist
        // passes a null id, so any match is refused.
        if (other != null && !other.getId().equals(playlistId)) {
            return context.getString(R.string.error_playlist_name_taken);
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = mNameText.getText().toString();
        String error = getNameError(mContext, mPlaylistStore, name, null);
        if (error != null) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        } else {
            // The trimmed name is stored, the same form that was checked above.
            mPlaylistStore.createPlaylist(name.trim(), Collections.emptyList());
        }
    }
}
