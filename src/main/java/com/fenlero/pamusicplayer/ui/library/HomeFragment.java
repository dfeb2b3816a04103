/*
 * A fragment that receives the music store, playlist database, API client and preferences from the
 * application component in onCreate; before that call the fields are null.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class HomeFragment extends BaseFragment {

    MusicStore musicStore;
    AppDatabase playlistStore;
    ApiClient apiClient;
    AppPreferences prefStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectHomeFragment(this);
    }
}
