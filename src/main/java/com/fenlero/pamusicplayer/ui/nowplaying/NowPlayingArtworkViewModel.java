package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of the now-playing artwork.
 */
public class NowPlayingArtworkViewModel extends BaseObservable {

    // Set by the component's injectNowPlayingArtworkViewModel.
    AppPreferences mPrefStore;
    PlayerController mPlayerController;

    public NowPlayingArtworkViewModel(Context context) {
        JockeyApplication.getComponent(context).injectNowPlayingArtworkViewModel(this);
    }

    public Drawable getNowPlayingArtwork() {
        return null;
    }
}
