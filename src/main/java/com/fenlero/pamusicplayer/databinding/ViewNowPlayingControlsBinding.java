/*
 * Binds a NowPlayingControllerViewModel to a layout with three image buttons: skip back,
 * play/pause and skip next. Setting the view model, or a property change it reports, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the buttons. Bit 1 marks a view-model change, bit 2 the play icon,
 * and bit 4 a full refresh.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;

public class ViewNowPlayingControlsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final ImageButton nowPlayingPlayPause;
    public final ImageButton nowPlayingSkipNext;
    public final ImageButton nowPlayingSkipPrev;

    private final ConstraintLayout controls;

    private NowPlayingControllerViewModel mViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with the
     * single full-refresh bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ViewNowPlayingControlsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view-model registration made
        // in setViewModel.
        super(bindingComponent, root, 1);

        // mapBindings returns the four tagged views by index: 0 the root layout, 1 skip back, 2
        // play/pause, 3 skip next.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        controls = (ConstraintLayout) bindings[0];
        controls.setTag(null);
        nowPlayingPlayPause = (ImageButton) bindings[2];
        nowPlayingPlayPause.setTag(null);
        nowPlayingSkipNext = (ImageButton) bindings[3];
        nowPlayingSkipNext.setTag(null);
        nowPlayingSkipPrev = (ImageButton) bindings[1];
        nowPlayingSkipPrev.setTag(null);

        // The tags only served to locate the views, so they are cleared above, and the root is
        // then linked to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both the 5 and the 7 masks in executeBindings, so the listeners and the
            // icon are all reapplied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for the viewModel id. A value of another type under that id fails the cast
     * with ClassCastException, and any other id leaves the binding unchanged.
     */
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
        // Moves the property listener from any earlier view model to this one, so its later
        // notifications reach onFieldChange with index 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
                return onChangeViewModel((NowPlayingControllerViewModel) observable, fieldId);
        }
        return false;
    }

    /**
     * Id 0 reports a change of every property and gets the same bit as replacing the view model.
     * Unknown ids return false, so no rebind is requested for them.
     */
    private boolean onChangeViewModel(NowPlayingControllerViewModel vm, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case BR.togglePlayIcon:
                synchronized (this) {
                    mDirtyFlags |= 2L;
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
        Drawable playPauseDrawable = null;
        NowPlayingControllerViewModel viewModel = mViewModel;
        View.OnClickListener skipNextListener = null;
        View.OnClickListener skipPrevListener = null;
        View.OnClickListener playPauseListener = null;

        // Example: a togglePlayIcon change leaves dirty at 2. 2 & 7 is non-zero, so the icon is
        // read, but 2 & 5 is zero, so the listeners stay null and are not reapplied.
        if ((dirty & 7L) != 0L) {
            if (viewModel != null) {
                // play/pause icon
                playPauseDrawable = viewModel.getTogglePlayIcon();
            }

            // This unbraced if governs the whole block below it, so listeners are fetched only on
            // a view-model swap or a full refresh.
            if ((dirty & 5L) != 0L)
            if (viewModel != null) {
                skipNextListener = viewModel.onSkipNextClick();
                skipPrevListener = viewModel.onSkipBackClick();
                playPauseListener = viewModel.onTogglePlayClick();
            }
        }

        if ((dirty & 5L) != 0L) {
            // button binding
            this.nowPlayingPlayPause.setOnClickListener(playPauseListener);
            this.nowPlayingSkipNext.setOnClickListener(skipNextListener);
            this.nowPlayingSkipPrev.setOnClickListener(skipPrevListener);
        }
        if ((dirty & 7L) != 0L) {
            // icon binding
            ImageViewBindingAdapter.setImageDrawable(this.nowPlayingPlayPause, playPauseDrawable);
        }
    }

    public static ViewNowPlayingControlsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view that carries this layout's tag; any other tag, including none,
        // throws.
        if (!"layout/view_now_playing_controls_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNowPlayingControlsBinding(bindingComponent, view);
    }

}
