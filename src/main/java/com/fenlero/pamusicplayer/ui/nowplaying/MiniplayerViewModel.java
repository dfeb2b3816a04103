package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of the mini player: the song playing, its artwork and progress, and the play and skip
 * buttons.
 */
public class MiniplayerViewModel extends BaseObservable {

    // Set by the component's injectMiniplayerViewModel.
    PlayerController mPlayerController;

    private final ObservableField<Bitmap> mArtwork = new ObservableField<>();
    private final ObservableInt mProgress = new ObservableInt();
    private final ObservableInt mSongDuration = new ObservableInt();

    public MiniplayerViewModel(Context context) {
        JockeyApplication.getComponent(context).injectMiniplayerViewModel(this);
    }

    public ObservableField<Bitmap> getArtwork() {
        return mArtwork;
    }

    public ObservableInt getProgress() {
        return mProgress;
    }

    public ObservableInt getSongDuration() {
        return mSongDuration;
    }

    public String getSongTitle() {
        return null;
    }

    public String getSongArtist() {
        return null;
    }

    public Drawable getTogglePlayIcon() {
        return null;
    }

    public View.OnClickListener onClickTogglePlay() {
        return null;
    }

    public View.OnClickListener onClickSkip() {
        return null;
    }
}
