/*
 * Drives the now-playing controls. The constructor subscribes to the PlayerController's song,
 * playing, duration and position streams for the fragment's lifecycle, and each consumer calls the
 * matching setter, which stores the value and announces the derived properties. The scrubber has
 * its own state machine: handleSeekStart, handleSeekProgressChanged and handleSeekStop run in that
 * order during a drag. While the drag lasts, mUserTouchingProgressBar stops player positions from
 * moving the bar, and the seek bar head grows, follows the thumb and shrinks away after the user
 * lets go. The more-info menu adds the current song to a playlist or to the favorites.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.Playlist;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.model.SongList;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.view.TimeView;

import timber.log.Timber;

/**
 * View model of the now-playing controls: the song details, the play and skip buttons, and the
 * scrubber with its times and the seek bar head that shows the time while seeking.
 */
public class NowPlayingControllerViewModel extends BaseObservable {

    // Set by the component's injectNowPlayingControllerViewModel.
    MusicStore mMusicStore;
    /**
     * Only its accent colour is used, to tint the seek bar head.
     */
    ApiClient mThemeStore;
    PlayerController mPlayerController;
    com.fenlero.pamusicplayer.data.database.AppDatabase mPlaylistStore;

    private final Context mContext;
    private Song mSong;
    private boolean mPlaying;
    private int mDuration;
    /**
     * True from handleSeekStart until handleSeekStop. While it is true, player updates leave
     * mSeekBarPosition alone and handleSeekBarHeadAnimatedOut does nothing.
     */
    private boolean mUserTouchingProgressBar;
    /**
     * Stays true after the seek stops, until the head has shrunk and handleSeekBarHeadAnimatedOut
     * runs.
     */
    private boolean mSeekBarHeadVisible;
    private Animation mSeekBarHeadAnimation;
    /**
     * A fraction from 0 to 1, not pixels. bindPercentMarginLeft turns it into a margin.
     */
    private float mSeekBarHeadMarginLeft;

    private final ObservableInt mCurrentPosition = new ObservableInt();
    /**
     * Kept apart from mCurrentPosition so that the time text and the thumb can differ while the
     * user drags.
     */
    private final ObservableInt mSeekBarPosition = new ObservableInt();

    /**
     * Follows the player for as long as the fragment's view lives.
     */
    public NowPlayingControllerViewModel(BaseFragment fragment) {
        // Injection must come first, because each subscription below reads mPlayerController.
        JockeyApplication.getComponent(fragment).injectNowPlayingControllerViewModel(this);
        mContext = fragment.getContext();

        mPlayerController.getNowPlaying().compose(fragment.bindToLifecycle())
                .subscribe(SongConsumer.create(this), SongErrorHandler.getInstance());
        mPlayerController.isPlaying().compose(fragment.bindToLifecycle())
                .subscribe(PlayingConsumer.create(this), PlayingErrorHandler.getInstance());
        mPlayerController.getDuration().compose(fragment.bindToLifecycle())
                .subscribe(DurationConsumer.create(this), DurationErrorHandler.getInstance());
        mPlayerController.getCurrentPosition().compose(fragment.bindToLifecycle())
                .subscribe(PositionConsumer.create(this), PositionErrorHandler.getInstance());
    }

    /**
     * Null when nothing is playing.
     */
    public void setSong(Song song) {
        mSong = song;
        notifyPropertyChanged(BR.songTitle);
        notifyPropertyChanged(BR.artistName);
        notifyPropertyChanged(BR.albumName);
        // With no song, the seek bar is disabled and the position text is hidden.
        notifyPropertyChanged(BR.seekbarEnabled);
        notifyPropertyChanged(BR.positionVisibility);
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        notifyPropertyChanged(BR.togglePlayIcon);
    }

    public void setDuration(int duration) {
        mDuration = duration;
        notifyPropertyChanged(BR.songDuration);
    }

    /**
     * The seek bar follows the song except while the user drags it.
     */
    public void onPositionUpdate(Integer position) {
        // The Integer is unboxed here, so a null position throws NullPointerException.
        mCurrentPosition.set(position);
        if (!mUserTouchingProgressBar) {
            mSeekBarPosition.set(position);
        }
    }

    public void onSongListLoaded(SongList songList) {
        Toast.makeText(mContext, mContext.getString(R.string.song_added_to, songList.getName()),
                Toast.LENGTH_SHORT).show();
    }

    public void onPlaylistLoaded(Playlist playlist) {
        Toast.makeText(mContext, mContext.getString(R.string.song_added_to, playlist.getName()),
                Toast.LENGTH_SHORT).show();
    }

    public void handleSkipBackClick(View view) {
        mPlayerController.previous();
    }

    public void handleSkipNextClick(View view) {
        mPlayerController.skip();
    }

    public void handleTogglePlayClick(View view) {
        mPlayerController.togglePlay();
    }

    /**
     * Opens the menu of the song playing now.
     */
    public void handleMoreInfoClick(View view) {
        // With no song there is nothing to act on, so no menu opens.
        if (mSong == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.inflate(R.menu.now_playing_more_info);
        // The song is captured when the menu opens. An item picked after the next song starts
        // still acts on the song that was shown.
        menu.setOnMenuItemClickListener(MoreInfoMenuItemListener.create(this, mSong));
        menu.show();
    }

    public boolean handleMoreInfoItemClick(Song song, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_now_playing_add_to_playlist:
                // The dialog receives the consumer and the error handler. The toast comes from
                // onPlaylistLoaded once PlaylistConsumer is called.
                com.fenlero.pamusicplayer.ui.library.AppendPlaylistDialog.show(mContext, mPlaylistStore,
                        song, PlaylistConsumer.create(this), PlaylistErrorHandler.getInstance());
                return true;
            case R.id.menu_now_playing_favorite:
                // This subscription is not bound to the lifecycle. On success, onSongListLoaded
                // shows a toast with the list's name.
                mMusicStore.addFavorite(song)
                        .subscribe(SongListConsumer.create(this), SongListErrorHandler.getInstance());
                return true;
        }
        // Unknown items return false, so the menu treats them as not handled.
        return false;
    }

    void handleSeekStart() {
        mUserTouchingProgressBar = true;
        mSeekBarHeadVisible = true;
        // The head grows from nothing to full size, pivoting at its horizontal centre and bottom
        // edge, so it rises from the bar.
        mSeekBarHeadAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        mSeekBarHeadAnimation.setDuration(SEEK_BAR_HEAD_ANIMATION_MS);
        notifyPropertyChanged(BR.seekBarHeadVisibility);
        notifyPropertyChanged(BR.seekBarHeadAnimation);
    }

    void handleSeekProgressChanged(SeekBar seekBar, int progress) {
        // Changes that the player causes while the user is not dragging are ignored here, so only
        // drags move the head.
        if (mUserTouchingProgressBar) {
            mSeekBarPosition.set(progress);
            // Example: progress 30000 on a bar whose max is 120000 gives 30000 / 120000 = 0.25, a
            // quarter of the way along. The cast to float avoids integer division, which would
            // give 0.
            mSeekBarHeadMarginLeft = progress / (float) seekBar.getMax();
            notifyPropertyChanged(BR.seekBarHeadMarginLeft);
        }
    }

    /**
     * Seeks to where the user let go and hides the head once it has shrunk away.
     */
    void handleSeekStop(SeekBar seekBar) {
        // Cleared before the seek, so that the next player position moves the bar again.
        mUserTouchingProgressBar = false;
        // Seeks to the bar's progress at release. Its units match the max set from the song's
        // duration.
        mPlayerController.seek(seekBar.getProgress());
        // The reverse of the start animation: the head shrinks into the same bottom-centre point.
        mSeekBarHeadAnimation = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        mSeekBarHeadAnimation.setDuration(SEEK_BAR_HEAD_ANIMATION_MS);
        notifyPropertyChanged(BR.seekBarHeadAnimation);
        // The runnable is posted after the same 200 ms the shrink takes, so the head is hidden
        // only once it has disappeared.
        seekBar.postDelayed(SeekBarHideRunnable.create(this), SEEK_BAR_HEAD_ANIMATION_MS);
    }

    public void handleSeekBarHeadAnimatedOut() {
        // A new touch before the head has shrunk away keeps it shown
        if (mUserTouchingProgressBar) {
            return;
        }
        // Clearing the animation keeps a later rebind from playing the shrink again.
        mSeekBarHeadVisible = false;
        mSeekBarHeadAnimation = null;
        notifyPropertyChanged(BR.seekBarHeadVisibility);
    }

    static void onSongError(Throwable error) {
        Timber.e(error, "Failed to update song");
    }

    static void onPlayingError(Throwable error) {
        Timber.e(error, "Failed to update playing state");
    }

    static void onDurationError(Throwable error) {
        Timber.e(error, "Failed to update duration");
    }

    static void onPositionError(Throwable error) {
        Timber.e(error, "Failed to update position");
    }

    static void onSongListError(Throwable error) {
        Timber.e(error, "Failed to add the song to the favorites");
    }

    static void onPlaylistError(Throwable error) {
        Timber.e(error, "Failed to add the song to the playlist");
    }

    public String getSongTitle() {
        return mSong == null ? mContext.getString(R.string.nothing_playing) : mSong.getTitle();
    }

    public String getArtistName() {
        return mSong == null ? null : mSong.getArtistName();
    }

    public String getAlbumName() {
        return mSong == null ? null : mSong.getAlbumName();
    }

    public View.OnClickListener onMoreInfoClick() {
        return MoreInfoClickListener.create(this);
    }

    public Drawable getTogglePlayIcon() {
        return ContextCompat.getDrawable(mContext, mPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    public View.OnClickListener onTogglePlayClick() {
        return TogglePlayClickListener.create(this);
    }

    public View.OnClickListener onSkipNextClick() {
        return SkipNextClickListener.create(this);
    }

    public View.OnClickListener onSkipBackClick() {
        return SkipBackClickListener.create(this);
    }

    public int getSongDuration() {
        return mDuration;
    }

    public ObservableInt getCurrentPosition() {
        return mCurrentPosition;
    }

    public ObservableInt getSeekBarPosition() {
        return mSeekBarPosition;
    }

    public boolean getSeekbarEnabled() {
        return mSong != null;
    }

    public SeekBar.OnSeekBarChangeListener onSeek() {
        return SeekListener.create(this);
    }

    public int getPositionVisibility() {
        // INVISIBLE rather than GONE keeps the space of the position text, so the layout does not
        // shift when a song starts.
        return mSong == null ? View.INVISIBLE : View.VISIBLE;
    }

    /**
     * The head shows only while the user seeks.
     */
    public int getSeekBarHeadVisibility() {
        return mSeekBarHeadVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public Animation getSeekBarHeadAnimation() {
        return mSeekBarHeadAnimation;
    }

    public int getSeekBarHeadTint() {
        return mThemeStore.getAccentColor();
    }

    /**
     * The head's place along the scrubber, from 0 (left) to 1 (right).
     */
    public float getSeekBarHeadMarginLeft() {
        return mSeekBarHeadMarginLeft;
    }

    /**
     * Sets the given listener as the seek bar's change listener, replacing any earlier one.
     */
    public static void bindOnSeekListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Sets the view's left margin to the given fraction of the room its parent leaves beside it,
     * so 0 puts it at the left edge and 1 at the right edge.
     */
    public static void bindPercentMarginLeft(TimeView view, float percent) {
        View parent = (View) view.getParent();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a 1000 px parent and a 200 px view leave 800 px of room, and a percent of 0.25
        // gives a left margin of 200 px. Both widths are read when this runs, so before layout
        // they may be 0 and the margin 0.
        params.leftMargin = (int) (percent * (parent.getWidth() - view.getWidth()));
        // The params have to be set again for the new margin to take effect in the layout.
        view.setLayoutParams(params);
    }

    /**
     * Shared by the grow and shrink animations and by the delay before hiding the head, so the
     * three stay in step.
     */
    private static final long SEEK_BAR_HEAD_ANIMATION_MS = 200;
}
