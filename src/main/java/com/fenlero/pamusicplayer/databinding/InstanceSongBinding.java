/*
 * Binds a SongViewModel to a song row: title and detail texts, the visibility of a now-playing
 * indicator, and click listeners on the whole row and on its menu icon. setViewModel observes the
 * model as object 0, onChangeViewModel turns title, detail and indicator changes into bits of
 * mDirtyFlags, and executeBindings reads and applies only the flagged values. The inflate methods
 * and bind create the binding from the layout resource or from an already inflated root.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;

public class InstanceSongBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView instancePlayingIndicator;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final TextView songDetail;
    @NonNull
    public final ImageView songMenu;
    @NonNull
    public final TextView songName;
    // variables
    @Nullable
    private SongViewModel mViewModel;

    public InstanceSongBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1
            );
        // Five slots, all found by binding tag: root 0, name 1, detail 2, indicator 3, menu 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.instancePlayingIndicator = (ImageView) bindings[3];
        this.instancePlayingIndicator.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songDetail = (TextView) bindings[2];
        this.songDetail.setTag(null);
        this.songMenu = (ImageView) bindings[4];
        this.songMenu.setTag(null);
        this.songName = (TextView) bindings[1];
        this.songName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, present in every mask below.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SongViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SongViewModel ViewModel) {
        // Observes the new model under local id 0, dropping the listener on the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model re-reads all values and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Returns the last model passed to setViewModel, possibly null.
     */
    @Nullable
    public SongViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SongViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties changed) maps to 0x1; title, detail and indicator map to 0x2, 0x4
     * and 0x8. Other ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(SongViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.detail: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.nowPlayingIndicatorVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.title: {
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
        // Reading and zeroing under the lock keeps a change that arrives during the pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model these defaults apply: empty texts, no click listeners, and visibility 0,
        // which is View.VISIBLE.
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDetail = null;
        android.view.View.OnClickListener viewModelOnClickMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickSongAndroidViewViewOnClickListener = null;
        int viewModelNowPlayingIndicatorVisibility = 0;
        SongViewModel viewModel = mViewModel;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 is title (0x2) plus 0x1 and 0x10.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // 0x15 is detail (0x4) plus 0x1 and 0x10.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
            }
            // Listeners are re-read only on model replacement or full refresh. For example, a
            // title change sets 0x2, and 0x2 & 0x11 is 0.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onClickMenu
                        viewModelOnClickMenuAndroidViewViewOnClickListener = viewModel.onClickMenu();
                        // read viewModel.onClickSong
                        viewModelOnClickSongAndroidViewViewOnClickListener = viewModel.onClickSong();
                    }
            }
            // 0x19 is the indicator bit (0x8) plus 0x1 and 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nowPlayingIndicatorVisibility
                        viewModelNowPlayingIndicatorVisibility = viewModel.getNowPlayingIndicatorVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.instancePlayingIndicator.setVisibility(viewModelNowPlayingIndicatorVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A tap anywhere on the row root runs the song listener, while the menu icon gets its
            // own listener.
            this.mboundView0.setOnClickListener(viewModelOnClickSongAndroidViewViewOnClickListener);
            this.songMenu.setOnClickListener(viewModelOnClickMenuAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songDetail, viewModelDetail);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songName, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.detail
        flag 3 (0x8L): viewModel.nowPlayingIndicatorVisibility
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static InstanceSongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstanceSongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the instance_song layout and returns its binding; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.<InstanceSongBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.instance_song, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InstanceSongBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of this layout, a null tag
        // included.
        if (!"layout/instance_song_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstanceSongBinding(bindingComponent, view);
    }
}
