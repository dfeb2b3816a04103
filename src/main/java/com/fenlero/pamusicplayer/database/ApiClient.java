package com.fenlero.pamusicplayer.database;

import android.content.Context;

/**
 * Store behind the theme, built from the preferences. One instance for the whole application.
 * Colours are read from the theme preference on every call, so a new choice shows on the next
 * bind.
 */
public class ApiClient {

    private final Context context;
    private final AppPreferences prefStore;

    public ApiClient(Context context, AppPreferences prefStore) {
        this.context = context;
        this.prefStore = prefStore;
    }

    public int getPrimaryColor() {
        return prefStore.getPrimaryColor();
    }

    public int getAccentColor() {
        return prefStore.getAccentColor();
    }
}
