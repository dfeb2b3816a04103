/*
 * Connects one playlist row layout to a PlaylistViewModel. The constructor looks up the root
 * ConstraintLayout, the name TextView and two ImageViews in the inflated tree. executeBindings
 * then copies the model's two click listeners, the indicator visibility and the name onto those
 * views. Setting a model, or a whole-model change reported by the observed model, sets a bit in
 * mDirtyFlags and asks the binding framework for a rebind. executeBindings takes and clears those
 * bits under the same lock before it reads the model.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.PlaylistViewModel;

public class InstancePlaylistBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables stay null, so mapBindings finds the views only through their binding tags and
     * handles no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView playlistAutoIndicator;
    @NonNull
    public final android.widget.ImageView playlistMenu;
    @NonNull
    public final android.widget.TextView playlistName;
    /**
     * The layout root; the whole row is the click target for onClickPlaylist.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private PlaylistViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InstancePlaylistBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 4 is the number of bound views, and their indices are 0 for the root, 1 for the
        // name, 2 for the indicator and 3 for the menu icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each view's lookup tag is cleared once it is resolved, and setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.playlistAutoIndicator = (android.widget.ImageView) bindings[2];
        this.playlistAutoIndicator.setTag(null);
        this.playlistMenu = (android.widget.ImageView) bindings[3];
        this.playlistMenu.setTag(null);
        this.playlistName = (android.widget.TextView) bindings[1];
        this.playlistName.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as -1L, and this call replaces it with the single invalidate bit and
        // queues the first bind.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which loses nothing because executeBindings tests 0x3,
     * so the 0x2 bit alone refreshes every view, even with no model set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings, and again after any
     * setViewModel or whole-model change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any ID other than BR.viewModel, so the caller can tell the variable is not
     * part of this layout. A value of another type passed with that ID throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlaylistViewModel ViewModel) {
        // Registers the new model in observed slot 0, or clears the slot for null, so the model's
        // notifications come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // id of the viewModel property
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public PlaylistViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlaylistViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which stands for all properties, marks the binding dirty. A change to a
     * single named property returns false and leaves this row as it is.
     */
    private boolean onChangeViewModel(PlaylistViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSmartIndicatorVisibility = 0;
        android.view.View.OnClickListener viewModelOnClickMenu = null;
        java.lang.String viewModelName = null;
        android.view.View.OnClickListener viewModelOnClickPlaylist = null;
        // Copied once, so every read below uses the same model.
        com.fenlero.pamusicplayer.ui.library.PlaylistViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: both listeners are removed, the
                // indicator gets visibility 0 (View.VISIBLE), and the name is set to null, which
                // shows as empty text.
                if (viewModel != null) {
                    // read viewModel.onClickPlaylist
                    viewModelOnClickPlaylist = viewModel.onClickPlaylist();
                    // read viewModel.onClickMenu
                    viewModelOnClickMenu = viewModel.onClickMenu();
                    // read viewModel.smartIndicatorVisibility
                    viewModelSmartIndicatorVisibility = viewModel.getSmartIndicatorVisibility();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    this.mboundView0.setOnClickListener(viewModelOnClickPlaylist);
                    this.playlistAutoIndicator.setVisibility(viewModelSmartIndicatorVisibility);
                    this.playlistMenu.setOnClickListener(viewModelOnClickMenu);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.playlistName, viewModelName);
                }
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static InstancePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstancePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InstancePlaylistBinding>inflate(inflater, R.layout.instance_playlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InstancePlaylistBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root binding tag. Any other view, including one with
        // no tag, throws before a binding is built.
        if (!"layout/instance_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstancePlaylistBinding(bindingComponent, view);
    }
}
