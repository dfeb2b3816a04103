/*
 * Binds the now-playing control panel, which nests three included layouts (details, controls and
 * scrubber) in a root ConstraintLayout and a FrameLayout and hands one
 * NowPlayingControllerViewModel to all three. Four fields are observed: the controls, details and
 * scrubber bindings as fields 0 to 2 and the view model as field 3. Each of these owns one dirty
 * bit, 1, 2, 4 and 8, and bit 16 marks a full invalidation. Invalidation and pending checks
 * cascade into the children. Each executeBindings pass passes the view model down when needed and
 * then runs the children's bindings.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;

public class ViewNowPlayingControlPanelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Layouts included directly in slot 0, the root, become slot 2 (details) and slot 4
        // (scrubber); the one in slot 1, the FrameLayout, becomes slot 3 (controls). The parallel
        // arrays pair each include tag with its slot and layout resource.
        sIncludes.setIncludes(0, new String[]{"view_now_playing_details", "view_now_playing_scrubber"}, new int[]{2, 4}, new int[]{R.layout.view_now_playing_details, R.layout.view_now_playing_scrubber});
        sIncludes.setIncludes(1, new String[]{"view_now_playing_controls"}, new int[]{3}, new int[]{R.layout.view_now_playing_controls});
        // The plain view and the guideline are found by id as slots 5 and 6; they take no data, so
        // their tags are left as they are.
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.now_playing_controller_scrubber_offset, 6);
    }

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ViewNowPlayingControlsBinding nowPlayingControllerControls;
    @NonNull
    public final ViewNowPlayingDetailsBinding nowPlayingControllerDetails;
    @NonNull
    public final ViewNowPlayingScrubberBinding nowPlayingControllerScrubber;
    @NonNull
    public final Guideline nowPlayingControllerScrubberOffset;
    @NonNull
    public final View view;
    /**
     * The root, kept private; it only has its tag cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private NowPlayingControllerViewModel mViewModel;
    private long mDirtyFlags = -1;

    public ViewNowPlayingControlPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed fields, the three children and the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowPlayingControllerControls = (ViewNowPlayingControlsBinding) bindings[3];
        // Links each child to this binding as its container; the cast fails if a slot holds a
        // different binding type.
        setContainedBinding(this.nowPlayingControllerControls);
        this.nowPlayingControllerDetails = (ViewNowPlayingDetailsBinding) bindings[2];
        setContainedBinding(this.nowPlayingControllerDetails);
        this.nowPlayingControllerScrubber = (ViewNowPlayingScrubberBinding) bindings[4];
        setContainedBinding(this.nowPlayingControllerScrubber);
        this.nowPlayingControllerScrubberOffset = (Guideline) bindings[6];
        this.view = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 for the panel itself, then each child is invalidated too, so one call
            // refreshes the whole tree.
            this.mDirtyFlags = 16;
        }
        this.nowPlayingControllerDetails.invalidateAll();
        this.nowPlayingControllerControls.invalidateAll();
        this.nowPlayingControllerScrubber.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel counts as pending while any child still has work, even when its own mask is 0.
        if (this.nowPlayingControllerDetails.hasPendingBindings() || this.nowPlayingControllerControls.hasPendingBindings() || this.nowPlayingControllerScrubber.hasPendingBindings()) {
            return true;
        }
        return false;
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

    public void setViewModel(@Nullable NowPlayingControllerViewModel ViewModel) {
        // Field 3 is the view model's slot, since fields 0 to 2 are taken by the children.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 marks a new view model; executeBindings passes it to the children whenever bit
            // 8 or 16 is set.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NowPlayingControllerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes by field: 0 controls to bit 1, 1 details to bit 2, 2 scrubber to bit 4, 3 view model
     * to bit 8. Each handler acts only on field id 0, a whole-object change, and returns false for
     * any specific property id, so this panel does not rebind for those.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNowPlayingControllerControls((ViewNowPlayingControlsBinding) object, fieldId);
            case 1:
                return onChangeNowPlayingControllerDetails((ViewNowPlayingDetailsBinding) object, fieldId);
            case 2:
                return onChangeNowPlayingControllerScrubber((ViewNowPlayingScrubberBinding) object, fieldId);
            case 3:
                return onChangeViewModel((NowPlayingControllerViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNowPlayingControllerControls(ViewNowPlayingControlsBinding nowPlayingControllerControls, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNowPlayingControllerDetails(ViewNowPlayingDetailsBinding nowPlayingControllerDetails, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNowPlayingControllerScrubber(ViewNowPlayingScrubberBinding nowPlayingControllerScrubber, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(NowPlayingControllerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a flag set while the children run is kept for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NowPlayingControllerViewModel viewModel = this.mViewModel;
        // 24 is 8 | 16, so only a new view model or a full invalidation reassigns it. Example:
        // after setViewModel the mask is 8, 24 & 8 is nonzero, and all three children receive the
        // view model; a child notification sets only bit 1, 2 or 4, which 24 excludes, so nothing
        // is reassigned.
        if ((24 & dirtyFlags) != 0) {
            this.nowPlayingControllerControls.setViewModel(viewModel);
            this.nowPlayingControllerDetails.setViewModel(viewModel);
            this.nowPlayingControllerScrubber.setViewModel(viewModel);
        }
        // The children run on every pass regardless of the mask, so their own pending changes are
        // flushed whenever the panel rebinds.
        executeBindingsOn(this.nowPlayingControllerDetails);
        executeBindingsOn(this.nowPlayingControllerControls);
        executeBindingsOn(this.nowPlayingControllerScrubber);
    }

    @NonNull
    public static ViewNowPlayingControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNowPlayingControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewNowPlayingControlPanelBinding>inflate(inflater, R.layout.view_now_playing_control_panel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewNowPlayingControlPanelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, and includes the tag it found in
        // the message.
        if ("layout/view_now_playing_control_panel_0".equals(view.getTag())) {
            return new ViewNowPlayingControlPanelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
