package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class AlbumsFragment extends BaseFragment {

    AppPreferences prefStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectAlbumsFragment(this);
    }
}
