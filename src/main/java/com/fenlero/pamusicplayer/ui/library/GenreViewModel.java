package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of one genre row: its name, a tap on the row and its menu button.
 */
public class GenreViewModel extends BaseObservable {

    // Set by the component's injectGenreViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    public GenreViewModel(Context context) {
        JockeyApplication.getComponent(context).injectGenreViewModel(this);
    }

    public String getName() {
        return null;
    }

    public View.OnClickListener onClickGenre() {
        return null;
    }

    public View.OnClickListener onClickMenu() {
        return null;
    }
}
