/*
 * Keeps the artwork image of the now-playing screen in step with a view model through Android data
 * binding. The constructor maps the inflated views into a seven-slot array, passes them to the
 * base class and marks everything dirty. Setters and observed property changes then OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object's
 * lock and, if any is set, reads the artwork from the model and sets it on the image view.
 */
package com.fenlero.pamusicplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingArtworkViewModel;

/**
 * Binds the now-playing layout (layout/) to a NowPlayingArtworkViewModel: the artwork view shows
 * the model's nowPlayingArtwork. Dirty bits: 0x1 artworkViewModel, 0x2
 * artworkViewModel.nowPlayingArtwork, 0x4 rebind everything.
 */
public class FragmentNowPlayingBindingImpl extends FragmentNowPlayingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression, found by id at indices 2 to 6.
        sViewsWithIds = new SparseIntArray();
        // Indices 0 and 1 are left out of this table; the constructor reads 0 as the root
        // CoordinatorLayout and 1 as a plain View.
        sViewsWithIds.put(R.id.artwork_container, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.now_playing_gesture_frame, 4);
        sViewsWithIds.put(R.id.now_playing_sleep_timer, 5);
        sViewsWithIds.put(R.id.now_playing_toolbar, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentNowPlayingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, indices 0 to 6, so adding an index above 6
        // needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNowPlayingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, which holds the artwork view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.fenlero.pamusicplayer.view.GestureView) bindings[4]
            , (com.fenlero.pamusicplayer.view.TimeView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowPlayingArtwork.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings pushes the model's artwork even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced; nothing is
                // lost because 0x4 alone passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only artworkViewModel is known; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.artworkViewModel == variableId) {
            setArtworkViewModel((NowPlayingArtworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArtworkViewModel(@Nullable NowPlayingArtworkViewModel ArtworkViewModel) {
        // Moves the observer in slot 0 from the previous model to this one, so a replaced model's
        // property changes stop reaching onChangeArtworkViewModel; passing null only unregisters.
        updateRegistration(0, ArtworkViewModel);
        this.mArtworkViewModel = ArtworkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.artworkViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArtworkViewModel((NowPlayingArtworkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArtworkViewModel(NowPlayingArtworkViewModel ArtworkViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties id, so a whole-object change is treated like a new
            // model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // nowPlayingArtwork
            case BR.nowPlayingArtwork: {
                // Only this property dirties the binding; a change to any other property of the
                // model falls through to false.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable artworkViewModelNowPlayingArtwork = null;
        NowPlayingArtworkViewModel artworkViewModel = mArtworkViewModel;

        // All three bits lead to the same work: with only 0x2 set, 0x2 & 0x7 = 2, which is
        // nonzero, so the getter is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (artworkViewModel != null) {
                    // read artworkViewModel.nowPlayingArtwork
                    artworkViewModelNowPlayingArtwork = artworkViewModel.getNowPlayingArtwork();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) this.nowPlayingArtwork, artworkViewModelNowPlayingArtwork);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): artworkViewModel
        flag 1 (0x2L): artworkViewModel.nowPlayingArtwork
        flag 2 (0x4L): null
    flag mapping end*/
}
