/*
 * Keeps the mini player in step with the PlayerController. Its constructor subscribes to five
 * player streams: song, playing state, position, duration and artwork. Each stream is bound to the
 * fragment's lifecycle, and every failure goes to onPlayerError. Song and playing state are stored
 * in fields and announced with notifyPropertyChanged. Artwork, position and duration live in
 * observable holders that update the binding on their own. Button clicks go through small listener
 * classes and end at togglePlay and skip on the controller.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import timber.log.Timber;

/**
 * View model of the mini player: the song playing, its artwork and progress, and the play and skip
 * buttons.
 */
public class MiniplayerViewModel extends BaseObservable {

    // Set by the component's injectMiniplayerViewModel.
    PlayerController mPlayerController;

    private final Context mContext;
    private Song mSong;
    private boolean mPlaying;

    private final ObservableField<Bitmap> mArtwork = new ObservableField<>();
    private final ObservableInt mProgress = new ObservableInt();
    private final ObservableInt mSongDuration = new ObservableInt();

    /**
     * Follows the player for as long as the fragment's view lives.
     */
    public MiniplayerViewModel(BaseFragment fragment) {
        // Injection must come before the subscriptions below, which read mPlayerController.
        JockeyApplication.getComponent(fragment).injectMiniplayerViewModel(this);
        // The fragment's context is read once here. It is later used for strings and drawables.
        mContext = fragment.getContext();

        // bindToLifecycle ends each subscription with the fragment's lifecycle, so the player does
        // not keep updating a view that is gone.
        mPlayerController.getNowPlaying().compose(fragment.bindToLifecycle())
                .subscribe(MiniplayerSongConsumer.create(this), MiniplayerErrorHandler.getInstance());
        mPlayerController.isPlaying().compose(fragment.bindToLifecycle())
                .subscribe(MiniplayerPlayingConsumer.create(this), MiniplayerErrorHandler.getInstance());
        mPlayerController.getCurrentPosition().compose(fragment.bindToLifecycle())
                .subscribe(ObservableIntConsumer.create(mProgress), MiniplayerErrorHandler.getInstance());
        mPlayerController.getDuration().compose(fragment.bindToLifecycle())
                .subscribe(ObservableIntConsumer.create(mSongDuration), MiniplayerErrorHandler.getInstance());
        mPlayerController.getArtwork().compose(fragment.bindToLifecycle())
                .subscribe(MiniplayerArtworkConsumer.create(this), MiniplayerErrorHandler.getInstance());
    }

    /**
     * Null when nothing is playing.
     */
    void setSong(Song song) {
        mSong = song;
        // Title and artist are both derived from mSong, so both are announced.
        notifyPropertyChanged(BR.songTitle);
        notifyPropertyChanged(BR.songArtist);
    }

    void setPlaying(boolean playing) {
        mPlaying = playing;
        // Only the icon depends on mPlaying, so only the icon is announced.
        notifyPropertyChanged(BR.togglePlayIcon);
    }

    void setArtwork(Bitmap artwork) {
        // ObservableField notifies its own observers when set, so no property change is raised
        // here.
        mArtwork.set(artwork);
    }

    static void onPlayerError(Throwable error) {
        Timber.e(error, "Failed to update the mini player");
    }

    void handleTogglePlayClick(View view) {
        mPlayerController.togglePlay();
    }

    void handleSkipClick(View view) {
        mPlayerController.skip();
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
        // With no song, the title shows the "nothing playing" string and the artist line below
        // gets null.
        return mSong == null ? mContext.getString(R.string.nothing_playing) : mSong.getTitle();
    }

    public String getSongArtist() {
        return mSong == null ? null : mSong.getArtistName();
    }

    public Drawable getTogglePlayIcon() {
        // A new drawable is loaded on each call: pause while playing, play otherwise.
        return ContextCompat.getDrawable(mContext, mPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    public View.OnClickListener onClickTogglePlay() {
        return MiniplayerTogglePlayClickListener.create(this);
    }

    public View.OnClickListener onClickSkip() {
        return MiniplayerSkipClickListener.create(this);
    }
}
