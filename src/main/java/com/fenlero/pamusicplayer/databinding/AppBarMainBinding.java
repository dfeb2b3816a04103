/*
 * Binds the library app bar layout to a LibraryViewModel in both directions. Property changes from
 * the observed view model set bits in mDirtyFlags. executeBindings clears those bits under the
 * lock, reads only the affected properties and pushes them to the FAB menu, the ViewPager and the
 * SwipeRefreshLayout. In the other direction, a pager listener installed on full invalidation
 * copies the current page back into the view model through setPage. bind accepts only a root view
 * that carries this layout's tag.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;

public class AppBarMainBinding extends ViewDataBinding {

    /**
     * Lists the three views that are found by id alone and carry no binding expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.library_app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.library_tabs, 6);
    }
    // views
    @NonNull
    public final com.fenlero.pamusicplayer.view.FABMenu fab;
    @NonNull
    public final android.support.design.widget.AppBarLayout libraryAppBarLayout;
    @NonNull
    public final android.support.v4.view.ViewPager libraryPager;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout libraryRefreshLayout;
    @NonNull
    public final android.support.design.widget.TabLayout libraryTabs;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.fenlero.pamusicplayer.ui.library.LibraryViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener libraryPagerpageAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.page
            int ViewModelPage = com.fenlero.pamusicplayer.view.binding.ViewPagerBindingAdapter.getPage(libraryPager);
            // localize variables for thread safety
            com.fenlero.pamusicplayer.ui.library.LibraryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPage(((int) ViewModelPage));
            }
        }
    };
    /**
     * The bits are 0x1 view model, 0x2 libraryRefreshing, 0x4 refreshIndicatorColors, 0x8 page,
     * 0x10 pagerAdapter, 0x20 fabMenuItems, 0x40 fabVisible and 0x80 full invalidation. The
     * starting value of -1 marks everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observer slots, and the view model alone uses it as slot 0.
        super(bindingComponent, root, 1);
        // The array has seven slots. Slots 0 to 3 come from binding tags and are cleared below
        // with setTag(null). Slots 4 to 6 come from the id table, so their tags are left alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fab = (com.fenlero.pamusicplayer.view.FABMenu) bindings[3];
        this.fab.setTag(null);
        this.libraryAppBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.libraryPager = (android.support.v4.view.ViewPager) bindings[2];
        this.libraryPager.setTag(null);
        this.libraryRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.libraryRefreshLayout.setTag(null);
        this.libraryTabs = (android.support.design.widget.TabLayout) bindings[6];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The 0x80 bit is in every mask, and it is the only bit that installs the pager's inverse
     * listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setViewModel((com.fenlero.pamusicplayer.ui.library.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.fenlero.pamusicplayer.ui.library.LibraryViewModel ViewModel) {
        // Slot 0 observes the view model, so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.fenlero.pamusicplayer.ui.library.LibraryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlero.pamusicplayer.ui.library.LibraryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, meaning all properties changed, sets the view model bit 0x1, which every mask
     * contains. Each named property sets only its own bit, so only that property is reread and
     * reapplied.
     */
    private boolean onChangeViewModel(com.fenlero.pamusicplayer.ui.library.LibraryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // fabMenuItems
            case BR.fabMenuItems: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // fabVisible
            case BR.fabVisible: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // libraryRefreshing
            case BR.libraryRefreshing: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // page
            case BR.page: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // pagerAdapter
            case BR.pagerAdapter: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // refreshIndicatorColors
            case BR.refreshIndicatorColors: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each mask is the property's bit plus 0x1 and 0x80. For example, after a fabVisible
        // change only 0x40 is set, so only the 0xc1 branch reads isFabVisible and only
        // fab.setShown runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model, the defaults null, 0 and false are what reach the views.
        int[] viewModelRefreshIndicatorColors = null;
        com.fenlero.pamusicplayer.view.FABMenu.MenuItem[] viewModelFabMenuItems = null;
        int viewModelPage = 0;
        android.support.v4.app.FragmentPagerAdapter viewModelPagerAdapter = null;
        boolean viewModelFabVisible = false;
        boolean viewModelLibraryRefreshing = false;
        com.fenlero.pamusicplayer.ui.library.LibraryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fabMenuItems
                        viewModelFabMenuItems = viewModel.getFabMenuItems();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fabVisible
                        viewModelFabVisible = viewModel.isFabVisible();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshIndicatorColors
                        viewModelRefreshIndicatorColors = viewModel.getRefreshIndicatorColors();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.libraryRefreshing
                        viewModelLibraryRefreshing = viewModel.isLibraryRefreshing();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.getPage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

            this.fab.setChildren(viewModelFabMenuItems);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.fab.setShown(viewModelFabVisible);
        }
        // The adapter comes first, so that a page set in the same rebind is kept.
        if ((dirtyFlags & 0x91L) != 0) {

            this.libraryPager.setAdapter(viewModelPagerAdapter);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.fenlero.pamusicplayer.view.binding.ViewPagerBindingAdapter.setPage(this.libraryPager, viewModelPage);
        }
        // The listener is installed only on a full invalidation (0x80), not on each page change.
        // The null argument means no extra OnPageChangeListener is chained.
        if ((dirtyFlags & 0x80L) != 0) {

            com.fenlero.pamusicplayer.view.binding.ViewPagerBindingAdapter.setPageAttrChanged(this.libraryPager, (android.support.v4.view.ViewPager.OnPageChangeListener)null, libraryPagerpageAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Both calls take the same flag, so the refresh layout is enabled only while
            // libraryRefreshing is true.
            this.libraryRefreshLayout.setEnabled(viewModelLibraryRefreshing);
            this.libraryRefreshLayout.setRefreshing(viewModelLibraryRefreshing);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.libraryRefreshLayout.setColorSchemeColors(viewModelRefreshIndicatorColors);
        }
    }
    // dirty count: 8
    @NonNull
    public static AppBarMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including null, throws
        // before a binding is built.
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}
