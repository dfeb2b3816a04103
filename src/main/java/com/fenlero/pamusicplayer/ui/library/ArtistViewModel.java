package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of one artist row: its name, a tap on the row and its menu button.
 */
public class ArtistViewModel extends BaseObservable {

    // Set by the component's injectArtistViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    public ArtistViewModel(Context context) {
        JockeyApplication.getComponent(context).injectArtistViewModel(this);
    }

    public String getName() {
        return null;
    }

    public View.OnClickListener onClickArtist() {
        return null;
    }

    public View.OnClickListener onClickMenu() {
        return null;
    }
}
