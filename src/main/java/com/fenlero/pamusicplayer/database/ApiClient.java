package com.fenlero.pamusicplayer.database;

import android.content.Context;

/**
 * Store behind the theme, built from the preferences. One instance for the whole application.
 */
public class ApiClient {

    private final Context context;
    private final AppPreferences prefStore;

    public ApiClient(Context context, AppPreferences prefStore) {
        this.context = context;
        this.prefStore = prefStore;
    }
}
