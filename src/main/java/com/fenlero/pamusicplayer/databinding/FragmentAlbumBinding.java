/*
 * Binds an album screen layout to an AlbumViewModel in one direction. A hero image view gets its
 * height and a Glide request builder, and a RecyclerView gets its adapter, layout manager and item
 * decorations. Property changes from the observed view model set bits in mDirtyFlags, and
 * executeBindings later reads and applies only the affected values. Instances come from the static
 * inflate overloads or from bind, which refuses views without this layout's tag.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;

public class FragmentAlbumBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The collapsing toolbar and the toolbar are found by id into slots 3 and 4 and have no
        // bindings, while slots 0 to 2 come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel mViewModel;
    /**
     * The bits are 0x1 view model, 0x2 heroImageHeight, 0x4 heroImage, 0x8 adapter, 0x10
     * itemDecorations and 0x20 full invalidation. The layout manager has no bit of its own.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlbumBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x20, which is present in every mask, so the next pass reapplies all five values.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Accepts only BR.viewModel, and any other id returns false. A value of another type fails the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 observes the new view model, and bit 0x1, which is in every mask, makes the next pass
     * reread all its properties. A null view model pushes null or 0 to every view.
     */
    public void setViewModel(@Nullable com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, meaning all properties changed, maps to the view model bit. No case handles a
     * layoutManager property, so a new layout manager is applied only through mask 0x21: on
     * setViewModel, on a whole-object change or on invalidateAll.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // adapter
            case BR.adapter: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // heroImage
            case BR.heroImage: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // heroImageHeight
            case BR.heroImageHeight: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // itemDecorations
            case BR.itemDecorations: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, after a heroImage change only 0x4 is set. Mask 0x25 matches, so
        // getHeroImage is read and setImage runs, while 0x23 does not match, so the height is left
        // as it is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHeroImageHeight = 0;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        com.bumptech.glide.GenericRequestBuilder viewModelHeroImage = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration[] viewModelItemDecorations = null;
        com.fenlero.pamusicplayer.ui.library.album.AlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heroImageHeight
                        viewModelHeroImageHeight = viewModel.getHeroImageHeight();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heroImage
                        viewModelHeroImage = viewModel.getHeroImage();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemDecorations
                        viewModelItemDecorations = viewModel.getItemDecorations();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView1, viewModelHeroImageHeight);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Hands the Glide request builder, possibly null, to ImageLoadingBindingAdapter
            // together with the hero ImageView.
            com.fenlero.pamusicplayer.view.binding.ImageLoadingBindingAdapter.setImage(this.mboundView1, viewModelHeroImage);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Adapter and layout manager are set in separate branches, so a change to one leaves
            // the other in place.
            this.mboundView2.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView2, viewModelItemDecorations);
        }
    }
    // dirty count: 6
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for fragment_album. root and
        // attachToRoot follow LayoutInflater's usual meaning.
        return android.databinding.DataBindingUtil.<FragmentAlbumBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.fragment_album, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAlbumBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the fragment_album binding tag. Any other tag, including null,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/fragment_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlbumBinding(bindingComponent, view);
    }
}
