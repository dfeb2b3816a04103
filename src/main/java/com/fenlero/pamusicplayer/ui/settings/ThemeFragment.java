/*
 * A settings fragment whose onCreate, after the base class's, has the application component fill
 * in its preference store, API client and player controller.
 */
package com.fenlero.pamusicplayer.ui.settings;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class ThemeFragment extends BaseFragment {

    /**
     * Package-private so ThemeFragmentMembersInjector can assign them.
     */
    AppPreferences prefStore;
    ApiClient apiClient;
    PlayerController playerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectThemeFragment(this);
    }
}
