package com.fenlero.pamusicplayer.data.database;

import android.content.Context;

import com.fenlero.pamusicplayer.database.MusicStore;

/**
 * The playlist store, built over the music and library stores. One instance for the whole
 * application.
 */
public class AppDatabase {

    private final Context context;
    private final MusicStore musicStore;
    private final LibraryStore libraryStore;

    public AppDatabase(Context context, MusicStore musicStore, LibraryStore libraryStore) {
        this.context = context;
        this.musicStore = musicStore;
        this.libraryStore = libraryStore;
    }
}
