package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class LibraryFragment extends BaseFragment {

    MusicStore musicStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectLibraryFragment(this);
    }
}
