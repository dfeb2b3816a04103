/*
 * Binds one row of the play queue to a QueueSongViewModel through a dirty mask that property
 * notifications set and executeBindings reads and clears. Bits 1, 2, 4 and 8 stand for a new view
 * model, the title, the detail and the playing indicator visibility, and 16 for a full
 * invalidation. The row root stays private and only receives the song click, while the name,
 * detail, indicator, menu and handle views are public. The constructor requests a first full pass,
 * so the views are written before any view model is set.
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
import com.fenlero.pamusicplayer.ui.nowplaying.QueueSongViewModel;

public class InstanceSongQueueBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final ImageView instancePlayingIndicator;
    /**
     * The row root at slot 0; nothing outside this binding reaches it, and it serves only as the
     * song click target.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView songDetail;
    @NonNull
    public final ImageView songMenu;
    @NonNull
    public final TextView songName;
    private QueueSongViewModel mViewModel;
    /**
     * All bits set until the constructor's invalidateAll replaces the mask with 16.
     */
    private long mDirtyFlags = -1;

    public InstanceSongQueueBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the view model, which setViewModel registers as field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.handle = (ImageView) bindings[5];
        this.instancePlayingIndicator = (ImageView) bindings[3];
        this.instancePlayingIndicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songDetail = (TextView) bindings[2];
        this.songDetail.setTag(null);
        this.songMenu = (ImageView) bindings[4];
        this.songMenu.setTag(null);
        this.songName = (TextView) bindings[1];
        this.songName.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings that visits every view, because each mask in that method
        // includes bit 16.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((QueueSongViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QueueSongViewModel ViewModel) {
        // Observation moves to this view model under field 0, so its changes arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks a new view model; every mask in executeBindings contains 1, so all outputs are
            // reread.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public QueueSongViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QueueSongViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Translates a property id into its dirty bit: 0 (whole object) to 1, BR.title to 2, BR.detail
     * to 4, BR.nowPlayingIndicatorVisibility to 8. Any other id returns false, and no rebind is
     * requested.
     */
    private boolean onChangeViewModel(QueueSongViewModel ViewModel, int fieldId) {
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
        int viewModelNowPlayingIndicatorVisibility = 0;
        View.OnClickListener viewModelOnClickSong = null;
        String viewModelTitle = null;
        // The mask is copied and zeroed under the lock, so bits set during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QueueSongViewModel viewModel = this.mViewModel;
        // The masks are each property's bit plus 1 and 16. Example: a BR.detail notification sets
        // 4; only 21 & 4 is nonzero, so only the detail text is read and written, while the title,
        // visibility and listeners are left as they were.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if ((21 & dirtyFlags) != 0 && viewModel != null) {
                viewModelDetail = viewModel.getDetail();
            }
            // Listeners use mask 17 and are replaced only for a new view model or a full
            // invalidation, since no property bit feeds them.
            if ((17 & dirtyFlags) != 0 && viewModel != null) {
                viewModelOnClickMenu = viewModel.onClickMenu();
                viewModelOnClickSong = viewModel.onClickSong();
            }
            if ((25 & dirtyFlags) != 0 && viewModel != null) {
                viewModelNowPlayingIndicatorVisibility = viewModel.getNowPlayingIndicatorVisibility();
            }
        }
        // With a null view model these writes still run, setting the indicator to 0 (View.VISIBLE)
        // and passing null to both texts and both listeners.
        if ((25 & dirtyFlags) != 0) {
            this.instancePlayingIndicator.setVisibility(viewModelNowPlayingIndicatorVisibility);
        }
        if ((17 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickSong);
            this.songMenu.setOnClickListener(viewModelOnClickMenu);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.songDetail, viewModelDetail);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.songName, viewModelTitle);
        }
    }

    @NonNull
    public static InstanceSongQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InstanceSongQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InstanceSongQueueBinding>inflate(inflater, R.layout.instance_song_queue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InstanceSongQueueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag makes bind throw a RuntimeException naming the tag
        // found.
        if ("layout/instance_song_queue_0".equals(view.getTag())) {
            return new InstanceSongQueueBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 5);
    }
}
