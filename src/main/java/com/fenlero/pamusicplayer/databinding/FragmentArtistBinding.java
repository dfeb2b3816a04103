/*
 * Binds the fragment_artist layout to an ArtistViewModel. A header ImageView gets its height and
 * image from the view model, and a RecyclerView gets its adapter, layout manager and item
 * decorations. Setting the view model registers it as observed slot 0, and onFieldChange turns
 * each property change into one bit in mDirtyFlags. executeBindings later takes and clears those
 * bits under the lock, reads only the getters whose bits are set, and pushes the values into the
 * views. invalidateAll sets a bit that every mask includes, so the first pass after construction
 * applies every binding.
 */
package com.fenlero.pamusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;

public class FragmentArtistBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts here. sViewsWithIds gives the slots in the bindings array for views that
     * have ids but no bound expressions.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The collapsing toolbar and toolbar take slots 3 and 4, after the three bound views in
        // slots 0 to 2.
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * The hero image view and the list carry bindings but no ids, so the layout locates them by
     * tag rather than through sViewsWithIds.
     */
    private final android.widget.ImageView mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.v7.widget.Toolbar toolbar;

    // variables
    private com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel mViewModel;

    // status bit map
    private long mDirtyFlags = -1;


    public FragmentArtistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used at localFieldId 0 for the view model.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills a 5-element array: tagged views at 0 to 2,
        // id-mapped views at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Schedules a first full pass, so the views are set even before any view model arrives;
        // with a null view model they get height 0 and null values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 is in every mask in executeBindings, so it
                // alone forces all five bindings to rerun.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning executeBindings has work it has not yet
     * done.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so a caller can tell the
     * variable was not used by this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel ViewModel) {
        // Moves observation of slot 0 to the new view model, so its property callbacks reach
        // onFieldChange; a null argument leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model rereads all five values. Setting it to
            // null pushes 0, null image, null adapter, null layout manager and null decorations.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to its own dirty bit; returning true tells the caller the
     * change matters to this layout. For example, a heroImage change sets 0x4, and in
     * executeBindings only the 0x45 mask matches, so only the image is reloaded.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property may have changed, so the whole-view-model bit is
            // set.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.heroImageHeight: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.layoutManager: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.heroImage: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.itemDecorations: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.adapter: {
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
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the pass sets fresh bits and triggers a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null.
        int viewModelHeroImageHeight = 0;
        com.bumptech.glide.GenericRequestBuilder viewModelHeroImage = null;
        android.support.v7.widget.RecyclerView.ItemDecoration[] viewModelItemDecorations = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.fenlero.pamusicplayer.ui.library.artist.ArtistViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits; if none is set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x43 is viewModel (0x1), heroImageHeight (0x2) and the invalidate bit (0x40).
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heroImageHeight
                    viewModelHeroImageHeight = viewModel.getHeroImageHeight();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heroImage
                        viewModelHeroImage = viewModel.getHeroImage();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemDecorations
                        viewModelItemDecorations = viewModel.getItemDecorations();
                    }
            }
        }
        // The setters use the same masks as the reads above, so a value is pushed only when it was
        // just read.
        if ((dirtyFlags & 0x43L) != 0) {

            // Height and image both go to the same ImageView but under separate bits, so a height
            // change does not reload the image.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView1, viewModelHeroImageHeight);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.fenlero.pamusicplayer.view.binding.ImageLoadingBindingAdapter.setImage(this.mboundView1, viewModelHeroImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // 0x49 covers viewModel, adapter and invalidate.
            this.mboundView2.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // 0x51 covers viewModel, layoutManager and invalidate.
            this.mboundView2.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // 0x61 covers viewModel, itemDecorations and invalidate; the array is passed as-is,
            // null included.
            com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView2, viewModelItemDecorations);
        }
    }
    /**
     * Uses the default binding component.
     */
    public static FragmentArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentArtistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentArtistBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.fragment_artist, root, attachToRoot, bindingComponent);
    }
    /**
     * The root view must carry the tag "layout/fragment_artist_0"; any other tag, null included,
     * makes this throw a RuntimeException.
     */
    public static FragmentArtistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_artist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArtistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.heroImageHeight
        flag 2 (0x4L): viewModel.heroImage
        flag 3 (0x8L): viewModel.adapter
        flag 4 (0x10L): viewModel.layoutManager
        flag 5 (0x20L): viewModel.itemDecorations
        flag 6 (0x40L): null
    flag mapping end*/

}
