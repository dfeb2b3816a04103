package com.fenlero.pamusicplayer.ui;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * View model of the library wrapper layout: the main content, the mini player and the now-playing
 * bottom sheet. Until the screen drives them, the values are those of a collapsed sheet.
 */
public class BaseLibraryActivityViewModel extends BaseObservable {

    // Set by the component's injectBaseLibraryViewModel.
    PlayerController mPlayerController;

    /**
     * Pixel height from R.dimen.miniplayer_height, set in the constructor.
     */
    private final ObservableInt mMiniplayerHeight = new ObservableInt();
    /**
     * Starts fully opaque, as it is for a collapsed sheet.
     */
    private final ObservableFloat mMiniplayerAlpha = new ObservableFloat(1f);
    private boolean mSheetExpanded;

    public BaseLibraryActivityViewModel(Context context) {
        JockeyApplication.getComponent(context).injectBaseLibraryViewModel(this);
        mMiniplayerHeight.set(context.getResources().getDimensionPixelSize(R.dimen.miniplayer_height));
    }

    /**
     * The mini player fades out as the now-playing sheet opens and is gone while it is open.
     */
    void onSheetSlide(float slideOffset) {
        // Between collapsed (offset 0) and expanded (offset 1) the alpha runs from 1 down to 0.
        // For example, halfway open gives 0.5.
        mMiniplayerAlpha.set(1f - slideOffset);
    }

    void onSheetStateChanged(int newState) {
        // Only the fully expanded state hides the mini player. Dragging, settling and collapsed
        // all leave it visible.
        mSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED;
        // Visibility is a plain getter, not an observable field, so bindings see the change only
        // through this notification.
        notifyPropertyChanged(BR.miniplayerVisibility);
    }

    public int getMiniplayerVisibility() {
        return mSheetExpanded ? View.GONE : View.VISIBLE;
    }

    public int getStatusBarHeight() {
        return 0;
    }

    /**
     * Each call makes a new callback bound to this model.
     */
    public BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return NowPlayingSheetCallback.create(this);
    }

    public View.OnClickListener getMiniplayerClickListener() {
        return MiniplayerClickListener.create();
    }

    public int getContentStatusBarHeight() {
        return 0;
    }

    public int getMainContentVisibillity() {
        return View.VISIBLE;
    }

    public ObservableInt getMiniplayerHeight() {
        return mMiniplayerHeight;
    }

    public ObservableFloat getMiniplayerAlpha() {
        return mMiniplayerAlpha;
    }

    public int getNowPlayingContentVisibility() {
        return View.GONE;
    }
}
