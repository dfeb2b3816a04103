package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.view.TimeView;

/**
 * View model of the now-playing controls: the song details, the play and skip buttons, and the
 * scrubber with its times and the seek bar head that shows the time while seeking.
 */
public class NowPlayingControllerViewModel extends BaseObservable {

    // Set by the component's injectNowPlayingControllerViewModel.
    MusicStore mMusicStore;
    ApiClient mThemeStore;
    PlayerController mPlayerController;

    private final ObservableInt mCurrentPosition = new ObservableInt();
    private final ObservableInt mSeekBarPosition = new ObservableInt();

    public NowPlayingControllerViewModel(Context context) {
        JockeyApplication.getComponent(context).injectNowPlayingControllerViewModel(this);
    }

    public String getSongTitle() {
        return null;
    }

    public String getArtistName() {
        return null;
    }

    public String getAlbumName() {
        return null;
    }

    public View.OnClickListener onMoreInfoClick() {
        return null;
    }

    public Drawable getTogglePlayIcon() {
        return null;
    }

    public View.OnClickListener onTogglePlayClick() {
        return null;
    }

    public View.OnClickListener onSkipNextClick() {
        return null;
    }

    public View.OnClickListener onSkipBackClick() {
        return null;
    }

    public int getSongDuration() {
        return 0;
    }

    public ObservableInt getCurrentPosition() {
        return mCurrentPosition;
    }

    public ObservableInt getSeekBarPosition() {
        return mSeekBarPosition;
    }

    public boolean getSeekbarEnabled() {
        return false;
    }

    public SeekBar.OnSeekBarChangeListener onSeek() {
        return null;
    }

    public int getPositionVisibility() {
        return View.VISIBLE;
    }

    /**
     * The head shows only while the user seeks.
     */
    public int getSeekBarHeadVisibility() {
        return View.INVISIBLE;
    }

    public Animation getSeekBarHeadAnimation() {
        return null;
    }

    public int getSeekBarHeadTint() {
        return Color.BLACK;
    }

    /**
     * The head's place along the scrubber, from 0 (left) to 1 (right).
     */
    public float getSeekBarHeadMarginLeft() {
        return 0f;
    }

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
        params.leftMargin = (int) (percent * (parent.getWidth() - view.getWidth()));
        view.setLayoutParams(params);
    }
}
