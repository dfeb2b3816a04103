/*
 * Keeps the single RecyclerView of the search layout in step with a SearchViewModel. A view model
 * passed to setViewModel or setVariable is watched in observable slot 0, and its change callbacks
 * reach onFieldChange. There each property id becomes one bit in mDirtyFlags and a rebind is
 * scheduled. executeBindings takes and clears those bits under the object lock, re-reads only the
 * getters whose bits are set, and pushes the adapter, layout manager and item decorations into the
 * list. The flag mapping at the end of the class names each bit, and 0x10 is the full-refresh bit
 * that invalidateAll sets.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.search.SearchViewModel;
import com.fenlero.pamusicplayer.view.binding.RecyclerViewBindingAdapter;

public class FragmentSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.RecyclerView recyclerView;
    private SearchViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x10 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super is the number of observable slots, which matches the single case
        // in onFieldChange. The 1 passed to mapBindings is the one bound view, the list at index
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The single 0x10 bit is part of every mask in
            // executeBindings (0x13, 0x15 and 0x19), so all three list properties are re-read and
            // reapplied.
            mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // Points slot 0 at the new view model, so its later property changes come back through
        // onFieldChange with localFieldId 0. The field and dirty bit 0x1 follow, and bit 0x1 is
        // part of all three masks.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object changed and marks 0x1. A named property marks only its
        // own bit, and any other id returns false so no rebind follows.
        switch (fieldId) {
            case 0: {
                // whole view model
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.adapter: {
                // viewModel.adapter
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.layoutManager: {
                // viewModel.layoutManager
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.itemDecorations: {
                // viewModel.itemDecorations
                synchronized (this) {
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
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a change that arrives
            // while the views are being updated sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration[] viewModelItemDecorations = null;
        // With a null view model every local stays null, so the list is given a null adapter, a
        // null layout manager and a null decoration array.
        com.fenlero.pamusicplayer.ui.search.SearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is a property's own bit plus 0x1 and 0x10. For example, an adapter change
            // marks 0x2: 0x2 & 0x13 is nonzero, but 0x2 & 0x15 and 0x2 & 0x19 are zero, so only
            // the adapter is re-read and set.
            if (((dirtyFlags & 0x13L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemDecorations
                    viewModelItemDecorations = viewModel.getItemDecorations();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Decorations are applied through the project's RecyclerViewBindingAdapter, because
            // RecyclerView has no setter that takes an array.
            RecyclerViewBindingAdapter.setItemDecorations(this.recyclerView, viewModelItemDecorations);
        }
    }

    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the fragment_search layout tag. Any other tag, including null,
        // throws before a binding is built.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.layoutManager
        flag 3 (0x8L): viewModel.itemDecorations
        flag 4 (0x10L): null
    flag mapping end*/
}
