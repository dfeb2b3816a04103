package com.fenlero.pamusicplayer.data.database;

import android.content.Context;

/**
 * Library store, one instance for the whole application.
 */
public class LibraryStore {

    private final Context context;

    /**
     * One instance lives as long as the app, so this should be the application context.
     */
    public LibraryStore(Context context) {
        this.context = context;
    }
}
