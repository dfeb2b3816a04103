package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;

/**
 * The songs page of the library: the songs page LibraryPageFragment builds, under the name the
 * component injects.
 */
public class SongsFragment extends LibraryPageFragment {

    MusicStore musicStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // musicStore is set only by this call, so it stays null until onCreate has run past this
        // line.
        JockeyApplication.getComponent(this).injectSongsFragment(this);
    }
}
