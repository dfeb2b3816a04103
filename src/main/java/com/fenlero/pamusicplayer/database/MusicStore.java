package com.fenlero.pamusicplayer.database;

import android.content.Context;

/**
 * The songs of the device's music library. One instance for the whole application.
 */
public class MusicStore {

    private final Context context;
    private final AppPreferences prefStore;

    public MusicStore(Context context, AppPreferences prefStore) {
        this.context = context;
        this.prefStore = prefStore;
    }
}
