package com.fenlero.pamusicplayer.ui.nowplaying;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class NowPlayingFragment extends BaseFragment {

    AppPreferences prefStore;
    PlayerController playerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectNowPlayingFragment(this);
    }
}
