/*
 * Keeps the views of the library wrapper layout in step with a BaseLibraryActivityViewModel. The
 * constructor maps the seven views of the layout and marks everything dirty. setViewModel and the
 * change callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits, reads
 * only the view model properties whose bits are set and pushes them into the views. Three
 * observables are watched: slot 0 is the miniplayer height ObservableInt, slot 1 the miniplayer
 * alpha ObservableFloat and slot 2 the view model itself. Every read and write of the flags
 * happens under the binding's own lock, so a change reported during a pass is not lost.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;

/**
 * Binds the default (layout/) variant of the wrapper layout to a BaseLibraryActivityViewModel. The
 * variant has the same seven views as the landscape one, so the bits and masks match
 * ActivityLibraryBaseWrapperBindingLandImpl.
 */
public class ActivityLibraryBaseWrapperBindingImpl extends ActivityLibraryBaseWrapperBinding  {

    /**
     * Both are null: the layout has no included layouts and no extra views that are looked up only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it. The bits are: 0x1
     * miniplayer height value, 0x2 miniplayer alpha value, 0x4 view model replaced, 0x8 content
     * status bar height, 0x10 main content visibility, 0x20 bottom sheet callback, 0x40 status bar
     * height, 0x80 now playing visibility, 0x100 miniplayer visibility, 0x200 miniplayer click
     * listener and 0x400 everything. There are eleven, so 0x7ff covers them all.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.fenlero.pamusicplayer.view.NestedCoordinatorLayout mboundView0;
    /**
     * Takes the content status bar height as its height and is shown or hidden together with the
     * main content container.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Takes the status bar height as its height and follows the now playing content visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Takes the status bar height as its height, like mboundView4.
     */
    @NonNull
    private final View mboundView5;
    /**
     * The miniplayer view; it takes the alpha, the visibility and the click listener from the view
     * model.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public ActivityLibraryBaseWrapperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the seven views of the layout as an array indexed
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLibraryBaseWrapperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. bindings[2] and bindings[3] become the container
        // and miniplayer holder fields of the base class.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the binding tags once the views are mapped, which frees each view's tag for other
        // use.
        this.libraryBaseWrapperContainer.setTag(null);
        this.mboundView0 = (com.fenlero.pamusicplayer.view.NestedCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.miniplayerHolder.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass before any view model is set, so the views start from the
        // defaults of executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any other bits rather than adding to them. 0x400 is in every mask, so
                // the next pass reads and applies every property.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout; any other id returns false, so the caller knows
        // the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel ViewModel) {
        // Moves the slot 2 listener to the new view model, so its property notifications reach
        // onFieldChange with local field id 2; null only drops the old listener.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model has all of its properties read again on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        // viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration for the object
        // that changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMiniplayerHeight((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMiniplayerAlpha((android.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMiniplayerHeight(android.databinding.ObservableInt ViewModelMiniplayerHeight, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed, which for an ObservableInt means set
            // was called with a new value.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMiniplayerAlpha(android.databinding.ObservableFloat ViewModelMiniplayerAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means a change of all properties, so it is handled like a new view model
            // and sets 0x4, which makes every property be read again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // bottomSheetCallback
            case BR.bottomSheetCallback: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // contentStatusBarHeight
            case BR.contentStatusBarHeight: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // mainContentVisibillity
            case BR.mainContentVisibillity: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // miniplayerAlpha
            case BR.miniplayerAlpha: {
                synchronized(this) {
                    // Uses the same bit as a change inside the ObservableFloat, because both cases
                    // need get() to be called again on whatever getMiniplayerAlpha now returns.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // miniplayerClickListener
            case BR.miniplayerClickListener: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // miniplayerHeight
            case BR.miniplayerHeight: {
                synchronized(this) {
                    // Uses the same bit as a change inside the ObservableInt, for the same reason
                    // as the alpha case.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // miniplayerVisibility
            case BR.miniplayerVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // nowPlayingContentVisibility
            case BR.nowPlayingContentVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // statusBarHeight
            case BR.statusBarHeight: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change reported during the pass sets
        // new bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model is null: zero sizes, visibility 0 (which is
        // View.VISIBLE), alpha 0f and null listener and callback.
        int viewModelMiniplayerVisibility = 0;
        int viewModelStatusBarHeight = 0;
        float viewModelMiniplayerAlpha = 0f;
        android.support.design.widget.BottomSheetBehavior.BottomSheetCallback viewModelBottomSheetCallback = null;
        android.view.View.OnClickListener viewModelMiniplayerClickListener = null;
        int viewModelMiniplayerHeight = 0;
        android.databinding.ObservableInt viewModelMiniplayerHeightGet = null;
        int viewModelMainContentVisibillity = 0;
        int viewModelContentStatusBarHeight = 0;
        android.databinding.ObservableFloat viewModelMiniplayerAlphaGet = null;
        int viewModelNowPlayingContentVisibility = 0;
        com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel viewModel = mViewModel;

        // With none of the eleven bits set, every read below is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the property's own bit plus 0x4 and 0x400. For example, 0x504 is 0x100
            // | 0x4 | 0x400, so miniplayer visibility is read when it changes, when the view model
            // is replaced or when everything is invalidated.
            if ((dirtyFlags & 0x504L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.miniplayerVisibility
                        viewModelMiniplayerVisibility = viewModel.getMiniplayerVisibility();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusBarHeight
                        viewModelStatusBarHeight = viewModel.getStatusBarHeight();
                    }
            }
            if ((dirtyFlags & 0x424L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bottomSheetCallback
                        viewModelBottomSheetCallback = viewModel.getBottomSheetCallback();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.miniplayerClickListener
                        viewModelMiniplayerClickListener = viewModel.getMiniplayerClickListener();
                    }
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentStatusBarHeight
                        viewModelContentStatusBarHeight = viewModel.getContentStatusBarHeight();
                    }
            }
            if ((dirtyFlags & 0x414L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainContentVisibillity
                        viewModelMainContentVisibillity = viewModel.getMainContentVisibillity();
                    }
            }
            // 0x405 includes 0x1, so calling set on the height ObservableInt reads this one value
            // again without touching the others.
            if ((dirtyFlags & 0x405L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.miniplayerHeight
                            viewModelMiniplayerHeightGet = viewModel.getMiniplayerHeight();
                        }
                        // Points slot 0 at the ObservableInt returned now, which moves the
                        // listener if the view model hands out a new object; null unregisters the
                        // slot and the height stays 0.
                        updateRegistration(0, viewModelMiniplayerHeightGet);

                if (viewModelMiniplayerHeightGet != null) {
                    // read viewModel.miniplayerHeight.get()
                    viewModelMiniplayerHeight = viewModelMiniplayerHeightGet.get();
                }
            }
            if ((dirtyFlags & 0x406L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.miniplayerAlpha
                            viewModelMiniplayerAlphaGet = viewModel.getMiniplayerAlpha();
                        }
                        // Does the same for slot 1 and the alpha ObservableFloat, so a set on it
                        // later flags 0x2.
                        updateRegistration(1, viewModelMiniplayerAlphaGet);

                if (viewModelMiniplayerAlphaGet != null) {
                    // read viewModel.miniplayerAlpha.get()
                    viewModelMiniplayerAlpha = viewModelMiniplayerAlphaGet.get();
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nowPlayingContentVisibility
                        viewModelNowPlayingContentVisibility = viewModel.getNowPlayingContentVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40cL) != 0) {

            // The container's top margin and mboundView1's height come from the same value, so
            // they always change together.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setMarginTop(this.libraryBaseWrapperContainer, viewModelContentStatusBarHeight);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView1, viewModelContentStatusBarHeight);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The container's bottom margin and the holder's peek height both take the miniplayer
            // height, so they stay equal.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setMarginBottom(this.libraryBaseWrapperContainer, viewModelMiniplayerHeight);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setPeekHeight(this.miniplayerHolder, viewModelMiniplayerHeight);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // The container and mboundView1 share one visibility, so the main content shows or
            // hides as a unit.
            this.libraryBaseWrapperContainer.setVisibility(viewModelMainContentVisibillity);
            this.mboundView1.setVisibility(viewModelMainContentVisibillity);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView4, viewModelStatusBarHeight);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView5, viewModelStatusBarHeight);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            this.mboundView4.setVisibility(viewModelNowPlayingContentVisibility);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            // View.setAlpha exists from API 11, so on older builds the alpha is not applied.
            if (getBuildSdkInt() >= 11) {

                this.mboundView6.setAlpha(viewModelMiniplayerAlpha);
            }
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView6.setVisibility(viewModelMiniplayerVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // With a null view model the listener is null, and the miniplayer gets no click
            // listener.
            this.mboundView6.setOnClickListener(viewModelMiniplayerClickListener);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.addBottomSheetCallback(this.miniplayerHolder, viewModelBottomSheetCallback);
        }
    }
    // dirty count: 11
}
