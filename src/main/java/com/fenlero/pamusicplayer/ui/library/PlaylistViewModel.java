package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of one playlist row: its name, the smart-playlist indicator, a tap on the row and its
 * menu button.
 */
public class PlaylistViewModel extends BaseObservable {

    // Set by the component's injectPlaylistViewModel.
    AppDatabase mPlaylistStore;
    PlayerController mPlayerController;

    public PlaylistViewModel(Context context) {
        JockeyApplication.getComponent(context).injectPlaylistViewModel(this);
    }

    public String getName() {
        return null;
    }

    public int getSmartIndicatorVisibility() {
        return View.GONE;
    }

    public View.OnClickListener onClickPlaylist() {
        return null;
    }

    public View.OnClickListener onClickMenu() {
        return null;
    }
}
