package com.fenlero.pamusicplayer.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.LibraryStore;

public class PlaybackService extends Service {

    LibraryStore libraryStore;

    @Override
    public void onCreate() {
        super.onCreate();
        JockeyApplication.getComponent(this).injectPlaybackService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
