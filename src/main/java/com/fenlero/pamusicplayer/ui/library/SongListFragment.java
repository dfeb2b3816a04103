/*
 * A base fragment that has a MusicStore injected in onCreate and offers a static logger for
 * failures to load songs.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import timber.log.Timber;

public class SongListFragment extends BaseFragment {

    /**
     * Set in onCreate, so it is null until then.
     */
    MusicStore musicStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectSongListFragment(this);
    }

    /**
     * Static so that ErrorLogConsumer, which holds no fragment, can call it.
     */
    static void logError(Throwable error) {
        Timber.e(error, "Failed to load the songs");
    }
}
