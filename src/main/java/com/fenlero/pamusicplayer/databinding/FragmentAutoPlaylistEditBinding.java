/*
 * Binds a single RecyclerView to an AutoPlaylistEditViewModel, with scroll position bound both
 * ways. From the view model to the view, changes to adapter, layout manager, item decorations or
 * scroll position set dirty bits, and executeBindings pushes the matching values into the list.
 * From the view to the view model, an inverse listener reads the list's scroll position and writes
 * it back through setScrollPosition. The listener is installed only on a full invalidate pass, bit
 * 0x20, and it reads mViewModel each time it fires, so it follows later view model changes without
 * being installed again.
 */
package com.fenlero.pamusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;

public class FragmentAutoPlaylistEditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root RecyclerView is the only view and is found by tag, so no id map or includes are
        // needed.
        sViewsWithIds = null;
    }

    // views
    private final android.support.v7.widget.RecyclerView mboundView0;

    // variables
    private com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel mViewModel;

    /**
     * Fires when the list reports a scroll change. It reads the current position from the view and
     * stores it on the view model, and does nothing while no view model is set.
     */
    private android.databinding.InverseBindingListener mboundView0scrollPositionAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.scrollPosition
            //         is viewModel.setScrollPosition((int) callbackArg_0)
            int callbackArg_0 = com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.getScrollPosition(mboundView0);
            com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Reads mViewModel into a local once, so the null check and the call see the same
            // object even if setViewModel runs on another thread in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setScrollPosition(((int) callbackArg_0));
            }
        }
    };

    // status bit map
    private long mDirtyFlags = -1;


    public FragmentAutoPlaylistEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Only one view is mapped, the RecyclerView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x20 set, so the first pass installs the inverse listener as well as
        // every value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask, and only it installs the scroll listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel and returns false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel ViewModel) {
        // Registers the view model at slot 0 so its property changes arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the four view model reads rerun. It does not reinstall the listener,
            // which already reads mViewModel on each call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The bit order differs from the case order here: adapter 0x2, layoutManager 0x4,
     * itemDecorations 0x8, scrollPosition 0x10.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
            case BR.scrollPosition: {
                synchronized(this) {
                        // If the view model notifies scrollPosition after the listener stores a
                        // position, this bit is set and the next pass writes the same value back
                        // through setScrollPosition.
                        mDirtyFlags |= 0x10L;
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
        synchronized(this) {
            // Copy and clear happen together under the lock, so a change made during the pass is
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        // Defaults to 0 when the view model is null, so the list is told to use position 0.
        int viewModelScrollPosition = 0;
        com.fenlero.pamusicplayer.ui.library.playlist.edit.AutoPlaylistEditViewModel viewModel = mViewModel;
        android.support.v7.widget.RecyclerView.ItemDecoration[] viewModelItemDecorations = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0x31 covers viewModel, scrollPosition and invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemDecorations
                        viewModelItemDecorations = viewModel.getItemDecorations();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // 0x23 covers viewModel, adapter and invalidate.
            this.mboundView0.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView0.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView0, viewModelItemDecorations);
        }
        // Runs after the adapter, layout manager and decorations in the same pass, so the position
        // is applied to the list as just configured.
        if ((dirtyFlags & 0x31L) != 0) {

            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setScrollPosition(this.mboundView0, viewModelScrollPosition);
        }
        // Only a full invalidate sets 0x20, so the listener is attached once per invalidateAll,
        // not on each view model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setScrollPositionAttrChanged(this.mboundView0, mboundView0scrollPositionAttrChanged);
        }
    }
    public static FragmentAutoPlaylistEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAutoPlaylistEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAutoPlaylistEditBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.fragment_auto_playlist_edit, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws a RuntimeException unless the view carries the tag
     * "layout/fragment_auto_playlist_edit_0".
     */
    public static FragmentAutoPlaylistEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_auto_playlist_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAutoPlaylistEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.layoutManager
        flag 3 (0x8L): viewModel.itemDecorations
        flag 4 (0x10L): viewModel.scrollPosition
        flag 5 (0x20L): null
    flag mapping end*/

}
