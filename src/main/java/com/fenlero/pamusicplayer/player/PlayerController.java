package com.fenlero.pamusicplayer.player;

import android.content.Context;

import com.fenlero.pamusicplayer.database.AppPreferences;

/**
 * The application's side of the player. One instance, shared by every screen, view model, the
 * widget and the player listener.
 */
public class PlayerController {

    private final Context context;
    private final AppPreferences prefStore;

    public PlayerController(Context context, AppPreferences prefStore) {
        this.context = context;
        this.prefStore = prefStore;
    }
}
