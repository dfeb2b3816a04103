package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of one album tile: artwork, title, artist and the tile's colours.
 */
public class AlbumViewModel extends BaseObservable {

    // Set by the component's injectAlbumViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    private final ObservableInt mTitleTextColor = new ObservableInt(Color.BLACK);
    private final ObservableInt mArtistTextColor = new ObservableInt(Color.DKGRAY);
    private final ObservableField<Drawable> mArtistImage = new ObservableField<>();
    private final ObservableInt mBackgroundColor = new ObservableInt(Color.WHITE);

    public AlbumViewModel(Context context) {
        JockeyApplication.getComponent(context).injectAlbumViewModel(this);
    }

    public ObservableInt getTitleTextColor() {
        return mTitleTextColor;
    }

    public ObservableInt getArtistTextColor() {
        return mArtistTextColor;
    }

    public ObservableField<Drawable> getArtistImage() {
        return mArtistImage;
    }

    public ObservableInt getBackgroundColor() {
        return mBackgroundColor;
    }

    public String getAlbumTitle() {
        return null;
    }

    public String getAlbumArtist() {
        return null;
    }

    public View.OnClickListener onClickAlbum() {
        return null;
    }

    public View.OnClickListener onClickMenu() {
        return null;
    }
}
