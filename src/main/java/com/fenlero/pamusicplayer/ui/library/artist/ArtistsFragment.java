package com.fenlero.pamusicplayer.ui.library.artist;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.network.repository.data.Repository;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class ArtistsFragment extends BaseFragment {

    MusicStore musicStore;
    Repository repository;
    AppPreferences prefStore;
    ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectArtistsFragment(this);
    }
}
