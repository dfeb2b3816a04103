/*
 * View model holding the music store and the AppDatabase playlist store, both injected inside the
 * constructor, so they are set once it returns.
 */
package com.fenlero.pamusicplayer.ui.explore;

import android.content.Context;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;

public class HistoryViewModel {

    MusicStore mMusicStore;
    AppDatabase mPlaylistStore;

    public HistoryViewModel(Context context) {
        JockeyApplication.getComponent(context).injectHistoryViewModel(this);
    }
}
