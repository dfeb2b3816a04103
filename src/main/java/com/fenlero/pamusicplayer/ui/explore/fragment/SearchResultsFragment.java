/*
 * Fragment that gets its playlist store and API client in onCreate, after super.onCreate; before
 * that both fields are null, so earlier callbacks such as onAttach must not use them.
 */
package com.fenlero.pamusicplayer.ui.explore.fragment;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.ui.BaseFragment;

public class SearchResultsFragment extends BaseFragment {

    AppDatabase playlistStore;
    ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectSearchResultsFragment(this);
    }
}
