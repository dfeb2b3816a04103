package com.fenlero.pamusicplayer.player;

import android.content.Context;

import com.fenlero.pamusicplayer.JockeyApplication;

public class ServicePlayerController {

    public static class Listener {

        PlayerController playerController;

        public Listener(Context context) {
            JockeyApplication.getComponent(context).injectPlayerListener(this);
        }
    }
}
