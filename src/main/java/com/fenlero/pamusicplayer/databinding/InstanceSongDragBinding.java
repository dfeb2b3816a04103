/*
 * Binds one draggable playlist song row to a PlaylistSongViewModel. The view model is stored and
 * observed, and each property change sets a bit in a dirty mask; executeBindings later reads and
 * clears that mask and refreshes only the views those bits select. Bit 1 means the view model
 * object itself changed, 2 the title, 4 the detail, 8 the playing indicator visibility and 16 a
 * full invalidation. Rows come from the inflate methods or from bind. The constructor schedules a
 * first full pass so the views are written even before any view model is set.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistSongViewModel;

public class InstanceSongDragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final ImageView instancePlayingIndicator;
    @NonNull
    public final TextView songDetail;
    @NonNull
    public final ConstraintLayout songDragRoot;
    @NonNull
    public final ImageView songMenu;
    @NonNull
    public final TextView songName;
    private PlaylistSongViewModel mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 16.
     */
    private long mDirtyFlags = -1L;

    public InstanceSongDragBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields; setViewModel registers the view model as field
        // 0, and its notifications then reach onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 song name, 2 detail, 3 playing indicator, 4 menu, 5 handle.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.handle = (ImageView) bindings[5];
        this.instancePlayingIndicator = (ImageView) bindings[3];
        // Tags are cleared on views located by tag; the handle keeps its tag because it was
        // located by id.
        this.instancePlayingIndicator.setTag(null);
        this.songDetail = (TextView) bindings[2];
        this.songDetail.setTag(null);
        this.songDragRoot = (ConstraintLayout) bindings[0];
        this.songDragRoot.setTag(null);
        this.songMenu = (ImageView) bindings[4];
        this.songMenu.setTag(null);
        this.songName = (TextView) bindings[1];
        this.songName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it: every mask tested in executeBindings
            // includes 16, so this bit alone refreshes every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlaylistSongViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlaylistSongViewModel ViewModel) {
        // Moves observation to this view model under local field 0, so its property notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 refreshes all four outputs because every mask in executeBindings includes 1.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PlaylistSongViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * A true result asks the base class for a rebind; false drops the notification.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PlaylistSongViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PlaylistSongViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and maps to bit 1; each other known property maps to
        // one bit, for example BR.title to 2. Unknown ids return false, so no rebind follows.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case BR.detail:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.nowPlayingIndicatorVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case BR.title:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelDetail = null;
        View.OnClickListener viewModelOnClickMenu = null;
        View.OnClickListener viewModelOnClickSong = null;
        String viewModelTitle = null;
        // Snapshot and reset under the lock, so a notification that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays 0 when the view model is null, and 0 is View.VISIBLE, so the indicator is then
        // shown.
        int viewModelNowPlayingIndicatorVisibility = 0;
        PlaylistSongViewModel viewModel = this.mViewModel;
        // 31 covers all five bits. Each inner mask is one property bit plus 1 and 16: title 19,
        // detail 21, visibility 25, and listeners 17, which only a new view model or a full
        // invalidation refreshes. Example: a BR.title notification leaves the mask at 2; 19 & 2 is
        // nonzero, so the title is read again, while 21, 25 and 17 each AND with 2 to give 0, so
        // nothing else is touched.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if ((21 & dirtyFlags) != 0 && viewModel != null) {
                viewModelDetail = viewModel.getDetail();
            }
            if ((17 & dirtyFlags) != 0 && viewModel != null) {
                viewModelOnClickMenu = viewModel.onClickMenu();
                viewModelOnClickSong = viewModel.onClickSong();
            }
            if ((25 & dirtyFlags) != 0 && viewModel != null) {
                viewModelNowPlayingIndicatorVisibility = viewModel.getNowPlayingIndicatorVisibility();
            }
        }
        // The writes test only the mask and not the view model, so with a null view model they
        // pass null to both texts and both listeners and 0 to the visibility.
        if ((25 & dirtyFlags) != 0) {
            this.instancePlayingIndicator.setVisibility(viewModelNowPlayingIndicatorVisibility);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.songDetail, viewModelDetail);
        }
        if ((17 & dirtyFlags) != 0) {
            // The whole row takes the song click; the menu icon has its own listener.
            this.songDragRoot.setOnClickListener(viewModelOnClickSong);
            this.songMenu.setOnClickListener(viewModelOnClickMenu);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.songName, viewModelTitle);
        }
    }

    @NonNull
    public static InstanceSongDragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InstanceSongDragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InstanceSongDragBinding>inflate(inflater, R.layout.instance_song_drag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InstanceSongDragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other view throws, with its tag
        // in the message.
        if ("layout/instance_song_drag_0".equals(view.getTag())) {
            return new InstanceSongDragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 5);
    }
}
