/*
 * Binds the fragment_base_toolbar layout: a LinearLayout root holding an AppBarLayout with the
 * toolbar layout nested in it as a ToolbarBinding, plus a FrameLayout for the fragment contents.
 * The layout has no variables of its own. Its work is to keep the nested binding in step:
 * invalidateAll and hasPendingBindings pass through to it, and executeBindings runs its pending
 * bindings.
 */
package com.fenlero.pamusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentBaseToolbarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for the four slots of the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The view at index 1, the app bar, holds one include tagged "toolbar". Its binding goes
        // to index 2 and is built from R.layout.toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.fenlero.pamusicplayer.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The contents frame has an id but no bound expressions, so it takes index 3.
        sViewsWithIds.put(com.fenlero.pamusicplayer.R.id.fragment_contents, 3);
    }

    // views
    public final android.widget.FrameLayout fragmentContents;
    private final android.widget.LinearLayout mboundView0;
    private final android.support.design.widget.AppBarLayout mboundView1;
    public final com.fenlero.pamusicplayer.databinding.ToolbarBinding toolbarContainer;

    // status bit map
    private long mDirtyFlags = -1;


    public FragmentBaseToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentContents = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The include slot holds a binding object, not a view, hence the cast to ToolbarBinding.
        this.toolbarContainer = (com.fenlero.pamusicplayer.databinding.ToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also invalidates the toolbar binding, so both rebind in full.
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar binding counts as pending for this layout, even when
        // this binding's own bits are zero.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every id, as this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable)  {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((com.fenlero.pamusicplayer.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any whole-object change reported on slot 0 marks bit 0x1 and returns true; other field ids
     * return false.
     */
    private boolean onChangeToolbarContainer(com.fenlero.pamusicplayer.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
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
        // Zeroes the pending bits under the lock, as in the other bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings within this pass.
        executeBindingsOn(toolbarContainer);
    }
    public static FragmentBaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentBaseToolbarBinding>inflate(inflater, com.fenlero.pamusicplayer.R.layout.fragment_base_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws a RuntimeException unless the view carries the tag "layout/fragment_base_toolbar_0".
     */
    public static FragmentBaseToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_base_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseToolbarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarContainer
        flag 1 (0x2L): null
    flag mapping end*/

}
