/*
 * View model holding the player controller and preferences, injected inside the constructor, so
 * both are set before any other code can use the instance.
 */
package com.fenlero.pamusicplayer.ui.explore;

import android.content.Context;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

public class PlayerControlsViewModel {

    PlayerController mPlayerController;
    AppPreferences mPrefStore;

    public PlayerControlsViewModel(Context context) {
        JockeyApplication.getComponent(context).injectPlayerControlsViewModel(this);
    }
}
