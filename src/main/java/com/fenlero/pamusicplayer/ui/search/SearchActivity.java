package com.fenlero.pamusicplayer.ui.search;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseActivity;

public class SearchActivity extends BaseActivity {

    MusicStore musicStore;
    AppDatabase playlistStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectSearchActivity(this);
    }
}
