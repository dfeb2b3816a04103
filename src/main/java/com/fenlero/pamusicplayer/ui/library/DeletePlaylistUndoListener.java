/*
 * Keeps a deleted playlist's name and songs, and on each click asks the playlist database to
 * create a playlist from them again.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.Song;

import java.util.List;

/**
 * The undo of a deleted playlist: makes it again from its name and songs.
 */
final class DeletePlaylistUndoListener implements View.OnClickListener {

    private final AppDatabase playlistStore;
    private final String playlistName;
    /**
     * The list is stored by reference, so any change the caller makes to it later shows in the
     * playlist that is recreated.
     */
    private final List<Song> songs;

    private DeletePlaylistUndoListener(AppDatabase playlistStore, String playlistName,
                                       List<Song> songs) {
        this.playlistStore = playlistStore;
        this.playlistName = playlistName;
        this.songs = songs;
    }

    public static View.OnClickListener create(AppDatabase playlistStore, String playlistName,
                                              List<Song> songs) {
        return new DeletePlaylistUndoListener(playlistStore, playlistName, songs);
    }

    @Override
    public void onClick(View v) {
        // Nothing here stops a second click from calling createPlaylist again with the same name;
        // what happens then is up to createPlaylist.
        playlistStore.createPlaylist(playlistName, songs);
    }
}
