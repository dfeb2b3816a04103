/*
 * A settings fragment whose onCreate, after the base class's, has the application component fill
 * in its music store and preference store.
 */
package com.fenlero.pamusicplayer.ui.settings;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class PreferencesFragment extends BaseFragment {

    /**
     * Package-private for PreferencesFragmentMembersInjector's assignments.
     */
    MusicStore musicStore;
    AppPreferences prefStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectPreferencesFragment(this);
    }
}
