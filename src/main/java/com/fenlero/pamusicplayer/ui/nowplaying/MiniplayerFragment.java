/*
 * Shows the mini player by inflating its binding and attaching a new MiniplayerViewModel, which
 * follows the player for as long as this fragment's view lives. The accent colour comes from the
 * injected ApiClient and tints the progress bar.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.databinding.FragmentMiniplayerBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;

/**
 * The mini player under the library: the song playing, its progress and the play and skip buttons.
 */
public class MiniplayerFragment extends BaseFragment {

    ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection happens in onCreate, which runs before onCreateView, so apiClient is set
        // by the time the progress bar is tinted.
        JockeyApplication.getComponent(this).injectMiniplayerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMiniplayerBinding binding = FragmentMiniplayerBinding.inflate(inflater, container, false);
        // Each new view gets its own view model and new subscriptions, bound to this fragment's
        // lifecycle.
        binding.setViewModel(new MiniplayerViewModel(this));
        // The progress takes the theme's accent colour.
        binding.miniplayerProgress.getProgressDrawable()
                .setColorFilter(apiClient.getAccentColor(), PorterDuff.Mode.SRC_IN);
        return binding.getRoot();
    }
}
