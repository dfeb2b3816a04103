/*
 * Binds a library screen's landscape layout to a BaseLibraryActivityViewModel. The view model is
 * set through setViewModel or setVariable and then observed. Each property change it reports sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the view model properties whose bits are set, and pushes them onto
 * the seven mapped views, mostly through ViewPropertyBindingAdapter. The miniplayer height and
 * alpha are observable holders of their own, so they take observer slots 0 and 1 beside the view
 * model in slot 2, and they are re-registered each time they are read again.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;

public class ActivityLibraryBaseWrapperBindingLandImpl extends ActivityLibraryBaseWrapperBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * id alone, so all seven views are located through their binding tags.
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
     * Each bit stands for one bound input: 0x1 miniplayer height, 0x2 miniplayer alpha, 0x4 view
     * model, 0x8 content status bar height, 0x10 mainContentVisibillity, 0x20 bottom sheet
     * callback, 0x40 status bar height, 0x80 now-playing visibility, 0x100 miniplayer visibility,
     * 0x200 click listener and 0x400 full invalidation. The starting value of -1 sets every bit,
     * so hasPendingBindings stays true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.fenlero.pamusicplayer.view.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public ActivityLibraryBaseWrapperBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a seven-slot array indexed by each view's
        // binding tag, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLibraryBaseWrapperBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots that onFieldChange routes, and the FrameLayouts in
        // slots 2 and 3 are handed to the superclass constructor.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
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
        // setRootTag stores this binding on the root view so it can be found again from the view,
        // and invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x400 bit, which is part of every mask in executeBindings, so the next pass
     * rereads every property. For example, 0x400 & 0x504 is nonzero, so miniplayer visibility is
     * read even though its own 0x100 bit is clear.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
     * Accepts only BR.viewModel, and any other id returns false and leaves the binding unchanged.
     * A value of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Slot 2 matches case 2 in onFieldChange. Bit 0x4 appears in every read mask, so a new
        // view model makes the next pass reread all of its properties. A null view model pushes
        // the defaults 0, 0f and null to the views.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observer slot: 0 is the ObservableInt height holder, 1 is the
        // ObservableFloat alpha holder and 2 is the view model itself. An unknown slot returns
        // false, so no rebind is requested.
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
    /**
     * Field id 0 is the whole-object change an ObservableInt reports when its value is set, so it
     * marks bit 0x1, and any other id is ignored.
     */
    private boolean onChangeViewModelMiniplayerHeight(android.databinding.ObservableInt ViewModelMiniplayerHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works the same way as the height handler, but for the alpha holder and bit 0x2.
     */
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
    /**
     * Field id 0, meaning all properties changed, is folded into the 0x4 view model bit, which
     * rereads everything, while each named property sets only its own bit. A miniplayerHeight or
     * miniplayerAlpha property change means the holder object itself may have been replaced. It
     * therefore sets the same bit as a change inside the holder, and the next pass moves the
     * observer to the new holder.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and cleared under the lock, so a change reported while this pass
        // runs sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its default (0, 0f or null) when the view model or its holder is null,
        // and those defaults are what reach the views.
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

        // 0x7ff covers all eleven bits. Each inner mask is the property's own bit plus 0x4 and
        // 0x400. For example, 0x40c = 0x400|0x8|0x4, so the content status bar height is read
        // after a new view model, a full invalidation or its own change, but not after a
        // statusBarHeight change (0x40).
        if ((dirtyFlags & 0x7ffL) != 0) {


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
            if ((dirtyFlags & 0x405L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.miniplayerHeight
                            viewModelMiniplayerHeightGet = viewModel.getMiniplayerHeight();
                        }
                        // updateRegistration runs even when the holder is null, which drops any
                        // previous ObservableInt from slot 0 and observes the current one, so a
                        // later set on it reaches onChangeViewModelMiniplayerHeight.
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
                        // Re-registers the alpha holder in slot 1 the same way, so its changes
                        // reach onChangeViewModelMiniplayerAlpha.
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

            // The content status bar height is applied twice, once as the container's top margin
            // and once as the height of mboundView1.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setMarginTop(this.libraryBaseWrapperContainer, viewModelContentStatusBarHeight);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setHeight(this.mboundView1, viewModelContentStatusBarHeight);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The miniplayer height sets both the container's bottom margin and the peek height of
            // miniplayerHolder, so the two always receive the same value.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setMarginBottom(this.libraryBaseWrapperContainer, viewModelMiniplayerHeight);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setPeekHeight(this.miniplayerHolder, viewModelMiniplayerHeight);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // The same visibility value goes to both the container and mboundView1, so they are
            // shown and hidden together.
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
            // View.setAlpha exists only from API level 11, so on older builds the alpha is never
            // applied.
            if (getBuildSdkInt() >= 11) {

                this.mboundView6.setAlpha(viewModelMiniplayerAlpha);
            }
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView6.setVisibility(viewModelMiniplayerVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView6.setOnClickListener(viewModelMiniplayerClickListener);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // Runs whenever bit 0x20, 0x4 or 0x400 is set, and passes the current callback, which
            // may be null.
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.addBottomSheetCallback(this.miniplayerHolder, viewModelBottomSheetCallback);
        }
    }
    // dirty count: 11
}
