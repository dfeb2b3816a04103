/*
 * Fragment whose playlist store is injected in onCreate after super.onCreate, so the field stays
 * null in the constructor and in onAttach.
 */
package com.fenlero.pamusicplayer.ui.explore.fragment;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class HistoryFragment extends BaseFragment {

    AppDatabase playlistStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectHistoryFragment(this);
    }
}
