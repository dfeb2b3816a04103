package com.fenlero.pamusicplayer.ui.library.playlist;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class PlaylistsFragment extends BaseFragment {

    AppDatabase playlistStore;
    LibraryStore libraryStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectPlaylistsFragment(this);
    }
}
