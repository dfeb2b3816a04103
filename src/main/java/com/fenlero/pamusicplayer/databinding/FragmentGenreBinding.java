/*
 * Binds a single RecyclerView to a GenreViewModel's adapter, layout manager and item decorations.
 * Setting the view model registers it as observed slot 0, and onChangeViewModel maps each property
 * change to a dirty bit. executeBindings takes and clears the bits, rereads only the flagged
 * getters, and applies them to the list. invalidateAll sets bit 0x10, which every mask includes,
 * so that pass applies all three.
 */
package com.fenlero.pamusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;

public class FragmentGenreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root RecyclerView is found by tag, so no id map or includes are used.
        sViewsWithIds = null;
    }

    // views
    private final android.support.v7.widget.RecyclerView mboundView0;

    // variables
    private com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel mViewModel;

    // status bit map
    private long mDirtyFlags = -1;


    public FragmentGenreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has one entry, the RecyclerView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 alone reaches all three masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel ViewModel) {
        // Moves slot 0 observation to the new view model; its later property changes arrive at
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns all three bindings. With a null view model they get null adapter,
            // null layout manager and null decorations.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a layoutManager change sets 0x4. 0x4 & 0x15 is nonzero but 0x4 & 0x13 and 0x4 &
     * 0x19 are zero, so only setLayoutManager runs.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so the whole-view-model bit is set.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.adapter: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.layoutManager: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.itemDecorations: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.fenlero.pamusicplayer.ui.library.genre.GenreViewModel viewModel = mViewModel;
        android.support.v7.widget.RecyclerView.ItemDecoration[] viewModelItemDecorations = null;

        // 0x1f is the union of all five bits; if none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers viewModel (0x1), adapter (0x2) and invalidate (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // 0x15 covers viewModel, layoutManager and invalidate.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0x19 covers viewModel, itemDecorations and invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemDecorations
                        viewModelItemDecorations = viewModel.getItemDecorations();
                    }
            }
        }
        // Each setter uses the same mask as its read, so a value is applied only when it was just
        // read.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The decorations array, null included, is handed to the binding adapter as read.
            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView0, viewModelItemDecorations);
        }
    }
    /**
     * Uses the default binding component.
     */
    public static FragmentGenreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGenreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentGenreBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.fragment_genre, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws a RuntimeException unless the view carries the tag "layout/fragment_genre_0".
     */
    public static FragmentGenreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_genre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGenreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.layoutManager
        flag 3 (0x8L): viewModel.itemDecorations
        flag 4 (0x10L): null
    flag mapping end*/

}
