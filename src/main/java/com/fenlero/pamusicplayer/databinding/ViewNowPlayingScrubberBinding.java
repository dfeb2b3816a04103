/*
 * Binds the scrubber: current-time and duration TimeViews, a SeekBar, and a TimeView thumb showing
 * the seek position. Three observables are watched: the view model in slot 2, and two
 * ObservableInt values it returns, current position in slot 0 and seek position in slot 1. Both
 * are re-registered whenever the view model changes. Each watched property owns one bit of
 * mDirtyFlags, and executeBindings updates only the views whose mask meets a set bit.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;
import com.fenlero.pamusicplayer.view.TimeView;

public class ViewNowPlayingScrubberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final TimeView nowPlayingDuration;
    public final SeekBar nowPlayingSeekBar;
    public final TimeView nowPlayingSeekThumb;
    public final TimeView nowPlayingTimeCurrent;

    private final ConstraintLayout scrubberLayout;

    private NowPlayingControllerViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ViewNowPlayingScrubberBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 current position, 1 seek-bar position, 2 view model.
        super(bindingComponent, root, 3);

        // View indices: 0 layout, 1 current time, 2 duration, 3 seek thumb, 4 seek bar.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        scrubberLayout = (ConstraintLayout) bindings[0];
        scrubberLayout.setTag(null);
        nowPlayingDuration = (TimeView) bindings[2];
        nowPlayingDuration.setTag(null);
        nowPlayingSeekBar = (SeekBar) bindings[4];
        nowPlayingSeekBar.setTag(null);
        nowPlayingSeekThumb = (TimeView) bindings[3];
        nowPlayingSeekThumb.setTag(null);
        nowPlayingTimeCurrent = (TimeView) bindings[1];
        nowPlayingTimeCurrent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 512 is the full-refresh bit and appears in every mask in executeBindings.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NowPlayingControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NowPlayingControllerViewModel viewModel) {
        // The view model goes in slot 2, and its own bit is 4, which every mask below includes.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NowPlayingControllerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModelCurrentPosition((ObservableInt) observable, fieldId);
            case 1:
                return onChangeViewModelSeekBarPosition((ObservableInt) observable, fieldId);
            case 2:
                return onChangeViewModel((NowPlayingControllerViewModel) observable, fieldId);
        }
        return false;
    }

    /**
     * ObservableInt reports a change of its value with id 0; that sets bit 1, which only the 517
     * mask contains.
     */
    private boolean onChangeViewModelCurrentPosition(ObservableInt vm, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSeekBarPosition(ObservableInt vm, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bits: 4 whole object, 8 position visibility, 16 duration, 32 thumb visibility, 64 thumb
     * margin, 128 thumb animation, 256 enabled. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(NowPlayingControllerViewModel vm, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            case BR.positionVisibility:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            case BR.seekBarHeadAnimation:
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            case BR.seekBarHeadMarginLeft:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            case BR.seekBarHeadVisibility:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            case BR.seekbarEnabled:
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
            case BR.songDuration:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized(this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model each value keeps its default: 0 for the ints, which as a visibility
        // is View.VISIBLE, null for listener and animation, and false for enabled.
        int durationVisibility = 0;
        int timeCurrent = 0;
        ObservableInt seekBarPosition = null;
        int seekBarProgress = 0;
        int duration = 0;
        int seekThumbTint = 0;
        float seekThumbStart = 0;
        Animation thumbAnimation = null;
        int thumbVisibility = 0;
        SeekBar.OnSeekBarChangeListener onSeekBar = null;
        boolean seekBarEnabled = false;
        ObservableInt currentPosition = null;
        NowPlayingControllerViewModel vm = mViewModel;

        // 1023 covers all ten bits. Example: a seek-position value change leaves dirty at 2, and
        // only the 518 mask meets it, so only the bar progress and the thumb time are redone.
        if ((dirty & 1023L) != 0L) {
            // thumb
            if ((dirty & 548L) != 0L) {
                if (vm != null) {
                    thumbVisibility = vm.getSeekBarHeadVisibility();
                }
            }
            // position visibility
            if ((dirty & 524L) != 0L) {
                if (vm != null) {
                    durationVisibility = vm.getPositionVisibility();
                }
            }
            // thumb anim
            if ((dirty & 644L) != 0L) {
                if (vm != null) {
                    thumbAnimation = vm.getSeekBarHeadAnimation();
                }
            }
            // thumb tint and on seek listener
            if ((dirty & 516L) != 0L) {
                if (vm != null) {
                    seekThumbTint = vm.getSeekBarHeadTint();
                    onSeekBar = vm.onSeek();
                }
            }
            // current
            if ((dirty & 517L) != 0L) {
                if (vm != null) {
                    currentPosition = vm.getCurrentPosition();
                }
                updateRegistration(0, currentPosition);
                if (currentPosition != null) {
                    // read
                    timeCurrent = currentPosition.get();
                }
            }
            // seek enable
            if ((dirty & 772L) != 0L) {
                if (vm != null) {
                    seekBarEnabled = vm.getSeekbarEnabled();
                }
            }
            // seekbar
            if ((dirty & 518L) != 0L) {
                if (vm != null) {
                    seekBarPosition = vm.getSeekBarPosition();
                }
                updateRegistration(1, seekBarPosition);
                if (seekBarPosition != null) {
                    // read
                    seekBarProgress = seekBarPosition.get();
                }
            }
            // duration
            if ((dirty & 532L) != 0L) {
                if (vm != null) {
                    // read
                    duration = vm.getSongDuration();
                }
            }
            // seek thumb margin
            if ((dirty & 580L) != 0L) {
                if (vm != null) {
                    seekThumbStart = vm.getSeekBarHeadMarginLeft();
                }
            }
        }
        // binding
        if ((dirty & 524L) != 0L) {
            // duration
            this.nowPlayingDuration.setVisibility(durationVisibility);
            // current time
            this.nowPlayingTimeCurrent.setVisibility(durationVisibility);
        }
        // Max is set here, before progress further down. Within one pass, a new progress above the
        // previous max is therefore not clamped to it.
        if ((dirty & 532L) != 0L) {
            // duration timer
            this.nowPlayingDuration.setTime(duration);
            // max
            this.nowPlayingSeekBar.setMax(duration);
        }
        if ((dirty & 772L) != 0L) {
            // seek enabled
            this.nowPlayingSeekBar.setEnabled(seekBarEnabled);
        }
        // The seek position feeds both the bar and the thumb's time label, keeping the two in
        // step.
        if ((dirty & 518L) != 0L) {
            // seekbar bind
            SeekBarBindingAdapter.setProgress(this.nowPlayingSeekBar, seekBarProgress);
            // thumb time binding
            this.nowPlayingSeekThumb.setTime(seekBarProgress);
        }
        // The listener is installed through the view model's own adapter, so a null listener from
        // a missing view model is also passed through.
        if ((dirty & 516L) != 0L) {
            // seekbar listener
            NowPlayingControllerViewModel.bindOnSeekListener(this.nowPlayingSeekBar, onSeekBar);
            // seek thumb tint
            ViewPropertyBindingAdapter.setTint(this.nowPlayingSeekThumb, seekThumbTint);
        }
        if ((dirty & 548L) != 0L) {
            // thumb visibility
            this.nowPlayingSeekThumb.setVisibility(thumbVisibility);
        }
        if ((dirty & 580L) != 0L) {
            // seek thumb margin start
            NowPlayingControllerViewModel.bindPercentMarginLeft(this.nowPlayingSeekThumb, seekThumbStart);
        }
        if ((dirty & 644L) != 0L) {
            // seek thumb animation
            ViewPropertyBindingAdapter.setAnimation(this.nowPlayingSeekThumb, thumbAnimation);
        }
        // Only this block depends on bit 1, so a current-position tick leaves every other view
        // untouched.
        if ((dirty & 517L) != 0L) {
            // current time binding
            this.nowPlayingTimeCurrent.setTime(timeCurrent);
        }
    }

    public static ViewNowPlayingScrubberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; otherwise this throws.
        if (!"layout/view_now_playing_scrubber_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNowPlayingScrubberBinding(bindingComponent, view);
    }

}
