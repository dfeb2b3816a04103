/*
 * Binds the library screen's views to a LibraryViewModel: the drawer root, a swipe-refresh layout,
 * a view pager and a floating menu are updated from the model, while the app bar, toolbar, tabs
 * and navigation view are only looked up. When the model reports a property change,
 * onChangeViewModel sets a bit in mDirtyFlags, and executeBindings then pushes only the values
 * whose bits are set. The pager's page flows both ways: the model's page is pushed to the pager,
 * and libraryPagerpageAttrChanged writes the pager's current page back through setPage. After
 * construction, every read and write of mDirtyFlags holds the lock on this, so flag updates and
 * the rebind snapshot never interleave.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.LibraryViewModel;
import com.fenlero.pamusicplayer.view.FABMenu;

public class FragmentLibraryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of the four views that have no binding expression to slots 4 to 7 of the
     * bindings array, so mapBindings can find them by id; slots 0 to 3 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.library_app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.library_tabs, 6);
        sViewsWithIds.put(R.id.nav_view, 7);
    }

    public final DrawerLayout drawerLayout;

    public final FABMenu fab;

    public final AppBarLayout libraryAppBarLayout;

    public final ViewPager libraryPager;

    public final SwipeRefreshLayout libraryRefreshLayout;

    public final TabLayout libraryTabs;

    public final NavigationView navView;

    public final Toolbar toolbar;

    private LibraryViewModel mViewModel;
    /**
     * Writes the pager's current page back into the model when the pager reports a page change,
     * reading it through ViewPagerBindingAdapter.getPage; with no model set, the page that was
     * read is dropped. executeBindings attaches this listener to the pager only when the 0x80 bit
     * is set.
     */
    private InverseBindingListener libraryPagerpageAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.page
            //         is viewModel.setPage(viewModel.page)
            int viewModelPage = com.fenlero.pamusicplayer.view.binding.ViewPagerBindingAdapter.getPage(libraryPager);
            // viewModel
            LibraryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPage(((int) (viewModelPage)));
            }
        }
    };
    /**
     * Bits: 0x1 whole view model, 0x2 libraryRefreshing, 0x4 refreshIndicatorColors, 0x8 page,
     * 0x10 pagerAdapter, 0x20 fabMenuItems, 0x40 fabVisible, 0x80 full rebind. Because it starts
     * at -1, hasPendingBindings stays true until the constructor's invalidateAll narrows it to
     * 0x80 and a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentLibraryBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the tag on each of the four bound views; the four views found by id are left as
        // they are.
        this.drawerLayout.setTag(null);
        this.fab = (FABMenu) bindings[3];
        this.fab.setTag(null);
        this.libraryAppBarLayout = (AppBarLayout) bindings[4];
        this.libraryPager = (ViewPager) bindings[2];
        this.libraryPager.setTag(null);
        this.libraryRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.libraryRefreshLayout.setTag(null);
        this.libraryTabs = (TabLayout) bindings[6];
        this.navView = (NavigationView) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Schedules the first rebind, which runs every view update and attaches the page listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding untouched,
     * and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LibraryViewModel ViewModel) {
        // Moves the slot-0 observation to the new model, so its property changes reach
        // onFieldChange; with a null model nothing is observed there.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone selects every view update except attaching the page listener, because
            // each value mask in executeBindings contains 0x1 but the listener mask 0x80 does not.
            mDirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public LibraryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LibraryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to its dirty bit and returns true, so a rebind
     * follows; fieldId 0 means every property changed and sets 0x1. Any id not listed returns
     * false and causes no rebind.
     */
    private boolean onChangeViewModel(LibraryViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // libraryRefreshing
        else if (fieldId == BR.libraryRefreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // refreshIndicatorColors
        else if (fieldId == BR.refreshIndicatorColors) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // page
        else if (fieldId == BR.page) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // pagerAdapter
        else if (fieldId == BR.pagerAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // fabMenuItems
        else if (fieldId == BR.fabMenuItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fabVisible
        else if (fieldId == BR.fabVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPage = 0;
        int[] viewModelGetRefreshIndicatorColors = null;
        boolean viewModelFabVisible = false;
        boolean viewModelLibraryRefreshing = false;
        com.fenlero.pamusicplayer.ui.library.LibraryViewModel viewModel = mViewModel;
        PagerAdapter viewModelPagerAdapter = null;
        com.fenlero.pamusicplayer.view.FABMenu.MenuItem[] viewModelFabMenuItems = null;

        // Each inner test pairs one property bit with 0x80 and 0x1. For example, a page change
        // sets only 0x8, which matches only 0x89, so only getPage is read and only setPage runs.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {
                        // With no model, the locals keep their defaults (null, false, 0), and
                        // those defaults are still pushed to the views below.
                        if (viewModel != null) {
                            // read viewModel.getFabMenuItems()
                            viewModelFabMenuItems = viewModel.getFabMenuItems();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFabVisible()
                            viewModelFabVisible = viewModel.isFabVisible();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRefreshIndicatorColors()
                            viewModelGetRefreshIndicatorColors = viewModel.getRefreshIndicatorColors();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPagerAdapter()
                            viewModelPagerAdapter = viewModel.getPagerAdapter();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLibraryRefreshing()
                            viewModelLibraryRefreshing = viewModel.isLibraryRefreshing();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPage()
                            viewModelPage = viewModel.getPage();
                        }
                }
        }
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
        if ((dirtyFlags & 0x80L) != 0) {

            // Attaches the inverse listener only on a full rebind; null is passed as the plain
            // OnPageChangeListener, so only the inverse listener is attached.
            com.fenlero.pamusicplayer.view.binding.ViewPagerBindingAdapter.setPageAttrChanged(this.libraryPager, (android.support.v4.view.ViewPager.OnPageChangeListener)null, libraryPagerpageAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Both calls use the same value, so the layout is enabled exactly while the model
            // reports refreshing.
            this.libraryRefreshLayout.setEnabled(viewModelLibraryRefreshing);
            this.libraryRefreshLayout.setRefreshing(viewModelLibraryRefreshing);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.libraryRefreshLayout.setColorSchemeColors(viewModelGetRefreshIndicatorColors);
        }
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, root, attachToRoot, bindingComponent);
    }

    public static FragmentLibraryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // cannot be bound here.
        if (!"layout/fragment_library_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLibraryBinding(bindingComponent, view);
    }
}
