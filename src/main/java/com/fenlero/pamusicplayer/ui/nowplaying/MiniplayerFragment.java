package com.fenlero.pamusicplayer.ui.nowplaying;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class MiniplayerFragment extends BaseFragment {

    ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectMiniplayerFragment(this);
    }
}
