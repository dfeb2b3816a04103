package com.fenlero.pamusicplayer.database;

import android.content.Context;

/**
 * Store behind the theme, built from the preferences. One instance for the whole application.
 * Colours are read from the theme preference on every call, so a new choice shows on the next
 * bind.
 */
public class ApiClient {

    private final AppPreferences prefStore;

    /**
     * The context is not kept; every value comes from the preference store passed in.
     */
    public ApiClient(Context context, AppPreferences prefStore) {
        this.prefStore = prefStore;
    }

    public int getAccentColor() {
        return prefStore.getAccentColor();
    }
}
