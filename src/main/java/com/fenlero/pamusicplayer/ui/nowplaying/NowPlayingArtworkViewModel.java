/*
 * Shows the artwork of the song now playing. The constructor subscribes to the PlayerController's
 * artwork stream for the fragment's lifecycle, and ArtworkConsumer sends each bitmap to
 * setArtwork, which stores it and announces nowPlayingArtwork. The getter wraps the stored bitmap
 * in a drawable on each read and gives null while there is none.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import timber.log.Timber;

/**
 * View model of the now-playing artwork: the artwork of the song playing, none while it has none.
 */
public class NowPlayingArtworkViewModel extends BaseObservable {

    // Set by the component's injectNowPlayingArtworkViewModel.
    AppPreferences mPrefStore;
    PlayerController mPlayerController;

    private final Context mContext;
    private Bitmap mArtwork;

    public NowPlayingArtworkViewModel(BaseFragment fragment) {
        // Injection must come first, because the subscription below reads mPlayerController.
        JockeyApplication.getComponent(fragment).injectNowPlayingArtworkViewModel(this);
        mContext = fragment.getContext();
        // The subscription ends with the fragment's lifecycle. Errors go to onArtworkError and are
        // only logged.
        mPlayerController.getArtwork().compose(fragment.bindToLifecycle())
                .subscribe(ArtworkConsumer.create(this), ArtworkErrorHandler.getInstance());
    }

    void setArtwork(Bitmap artwork) {
        mArtwork = artwork;
        notifyPropertyChanged(BR.nowPlayingArtwork);
    }

    static void onArtworkError(Throwable error) {
        Timber.e(error, "Failed to update the artwork");
    }

    public Drawable getNowPlayingArtwork() {
        // A new BitmapDrawable is made on every read, sized with the context's resources. A null
        // bitmap gives a null drawable, so the view shows no image.
        return mArtwork == null ? null : new BitmapDrawable(mContext.getResources(), mArtwork);
    }
}
