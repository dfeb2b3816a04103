package com.fenlero.pamusicplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel;

/**
 * Abstract base for the activity_library_base_wrapper binding. It holds the views that every
 * variant of the layout has; the subclass for the inflated variant binds the view model.
 */
public abstract class ActivityLibraryBaseWrapperBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout libraryBaseWrapperContainer;
    @NonNull
    public final android.widget.FrameLayout miniplayerHolder;
    // variables
    @Nullable
    protected BaseLibraryActivityViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the default-layout
     * subclass passes 3.
     */
    protected ActivityLibraryBaseWrapperBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout libraryBaseWrapperContainer
        , @NonNull android.widget.FrameLayout miniplayerHolder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.libraryBaseWrapperContainer = libraryBaseWrapperContainer;
        this.miniplayerHolder = miniplayerHolder;
    }

    /**
     * The subclass listens to the new view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BaseLibraryActivityViewModel viewModel);

    @Nullable
    public BaseLibraryActivityViewModel getViewModel() {
        // The last view model set, or null before any.
        return mViewModel;
    }
}
