package com.fenlero.pamusicplayer.database;

import android.content.Context;

/**
 * The user's preferences, one instance for the whole application.
 */
public class AppPreferences {

    private final Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }
}
