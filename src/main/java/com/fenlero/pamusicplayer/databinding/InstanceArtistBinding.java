/*
 * Binds an artist row (name text, menu icon and the clickable root layout) to an ArtistViewModel.
 * The only observable watched is the view model itself, in slot 0, and only a whole-object change
 * (fieldId 0) marks it dirty. executeBindings reads the name and both click listeners together and
 * writes them to the three views in one step. Bit 0x1 means the view model was replaced or
 * changed, and bit 0x2 is the full refresh set by invalidateAll.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.ArtistViewModel;

public class InstanceArtistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView artistMenu;
    public final android.widget.TextView artistName;
    private final android.support.constraint.ConstraintLayout root;
    private ArtistViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public InstanceArtistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes one observable slot to super, matching the single onFieldChange case. The 3
        // passed to mapBindings covers the root, the name and the menu views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.artistMenu = ((android.widget.ImageView) bindings[2]);
        this.artistMenu.setTag(null);
        this.artistName = ((android.widget.TextView) bindings[1]);
        this.artistName.setTag(null);
        this.root = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        // Inside the constructor, the parameter shadows the root field, so setRootTag receives the
        // View passed in, while this.root is the ConstraintLayout found at index 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1L start value with the single refresh bit 0x2, which the 0x3 mask
            // in executeBindings accepts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((ArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ArtistViewModel ViewModel) {
        // Points slot 0 at the new view model before storing it, so its later callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ArtistViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ArtistViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ArtistViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1. A change reported under a named property id returns
            // false, so the name and listeners are re-read only when the view model is replaced or
            // invalidated.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a change made during the
            // view writes sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        android.view.View.OnClickListener viewModelOnClickArtist = null;
        android.view.View.OnClickListener viewModelOnClickMenu = null;
        ArtistViewModel viewModel = mViewModel;

        // Both blocks use the same mask 0x3, so either bit causes all three getters to be read and
        // all three views to be written. With a null view model the name becomes null and both
        // listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.onClickMenu()
                viewModelOnClickMenu = viewModel.onClickMenu();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.onClickArtist()
                viewModelOnClickArtist = viewModel.onClickArtist();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.artistMenu.setOnClickListener(viewModelOnClickMenu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.artistName, viewModelName);
            this.root.setOnClickListener(viewModelOnClickArtist);
        }
    }

    public static InstanceArtistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InstanceArtistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InstanceArtistBinding>inflate(inflater, R.layout.instance_artist, root, attachToRoot, bindingComponent);
    }

    public static InstanceArtistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the instance_artist layout tag. Any other tag, including null,
        // throws.
        if (!"layout/instance_artist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstanceArtistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
