/*
 * Connects one playlist rule row to a RuleViewModel. The row has three spinners (type, field and
 * value), a value TextView inside a FrameLayout wrapper, and a remove icon. Each observable model
 * property has its own dirty bit, set in onChangeViewModel. Replacing the model sets 0x1 and
 * invalidateAll sets 0x400. executeBindings snapshots the bits, reads only the model getters whose
 * mask matches, and then pushes only those values to their views, so a single property change
 * touches only its own view. Instances come from inflate or bind on R.layout.instance_rule.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleViewModel;

public class InstanceRuleBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so every view is found through its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Spinner autoRuleFieldSpinner;
    @NonNull
    public final android.widget.ImageView autoRuleRemove;
    @NonNull
    public final android.widget.Spinner autoRuleTypeSpinner;
    @NonNull
    public final android.widget.Spinner autoRuleValueSpinner;
    @NonNull
    public final android.widget.TextView autoRuleValueText;
    @NonNull
    public final android.widget.FrameLayout autoRuleValueTextWrapper;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private RuleViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InstanceRuleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 7 bound views have these indices: 0 is the root RelativeLayout, 1 the type spinner,
        // 2 the field spinner, 3 the value spinner, 4 the text wrapper, 5 the value text and 6 the
        // remove icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autoRuleFieldSpinner = (android.widget.Spinner) bindings[2];
        this.autoRuleFieldSpinner.setTag(null);
        this.autoRuleRemove = (android.widget.ImageView) bindings[6];
        this.autoRuleRemove.setTag(null);
        this.autoRuleTypeSpinner = (android.widget.Spinner) bindings[1];
        this.autoRuleTypeSpinner.setTag(null);
        this.autoRuleValueSpinner = (android.widget.Spinner) bindings[3];
        this.autoRuleValueSpinner.setTag(null);
        this.autoRuleValueText = (android.widget.TextView) bindings[5];
        this.autoRuleValueText.setTag(null);
        this.autoRuleValueTextWrapper = (android.widget.FrameLayout) bindings[4];
        this.autoRuleValueTextWrapper.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with the invalidate bit and queues the first full bind.
        invalidateAll();
    }

    /**
     * The 0x400 bit is part of every mask tested in executeBindings, so this single bit refreshes
     * every view. Replacing any pending bits is harmless for the same reason.
     */
    @Override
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
     * Returns false for any ID other than BR.viewModel. A value of the wrong type passed with that
     * ID throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RuleViewModel ViewModel) {
        // Puts the model in observed slot 0, which routes its property notifications into
        // onFieldChange. Passing null removes the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // id of the viewModel property
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 is part of every read mask, so a new model re-reads every property.
        super.requestRebind();
    }
    @Nullable
    public RuleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only observed object. A notification from any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RuleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notification to a bit: all properties 0x1, selectedType 0x2, fieldPrompt 0x4,
     * selectedFilter 0x8, valueSpinnerVisibility 0x10, valuePrompt 0x20, valueAdapter 0x40,
     * selectedValue 0x80, valueTextVisibility 0x100 and valueText 0x200. An unknown fieldId
     * returns false and marks nothing dirty.
     */
    private boolean onChangeViewModel(RuleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // fieldPrompt
            case BR.fieldPrompt: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // selectedFilter
            case BR.selectedFilter: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // selectedType
            case BR.selectedType: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // selectedValue
            case BR.selectedValue: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // valueAdapter
            case BR.valueAdapter: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // valuePrompt
            case BR.valuePrompt: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // valueSpinnerVisibility
            case BR.valueSpinnerVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // valueText
            case BR.valueText: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // valueTextVisibility
            case BR.valueTextVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a notification that arrives
        // during the update queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.AdapterView.OnItemSelectedListener viewModelFilterSelectedListener = null;
        int viewModelSelectedFilter = 0;
        int viewModelValueSpinnerVisibility = 0;
        android.widget.AdapterView.OnItemSelectedListener viewModelValueSelectedListener = null;
        android.widget.AdapterView.OnItemSelectedListener viewModelTypeSelectedListener = null;
        int viewModelSelectedType = 0;
        android.view.View.OnClickListener viewModelOnRemoveClick = null;
        android.widget.SpinnerAdapter viewModelFilterAdapter = null;
        java.lang.String viewModelFieldPrompt = null;
        android.view.View.OnClickListener viewModelValueTextClickListener = null;
        java.lang.String viewModelValuePrompt = null;
        int viewModelSelectedValue = 0;
        // Read once, so the whole pass uses one model.
        com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleViewModel viewModel = mViewModel;
        java.lang.String viewModelValueTextString = null;
        int viewModelValueTextVisibility = 0;
        android.widget.SpinnerAdapter viewModelValueAdapter = null;

        // 0x7ff is the union of all eleven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is one property bit plus 0x1 plus 0x400. For example, 0x411 = 0x400 |
            // 0x10 | 0x1, so valueSpinnerVisibility is re-read on its own notification, on a new
            // model or on invalidateAll.
            if ((dirtyFlags & 0x411L) != 0) {

                    // With a null model every value keeps its default: 0 for visibilities
                    // (View.VISIBLE) and selections, and null for text, prompts, adapters and
                    // listeners.
                    if (viewModel != null) {
                        // read viewModel.valueSpinnerVisibility
                        viewModelValueSpinnerVisibility = viewModel.getValueSpinnerVisibility();
                    }
            }


                    if ((dirtyFlags & 0x601L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.valueText
                                viewModelValueTextString = viewModel.getValueText();
                            }
                    }


                    if ((dirtyFlags & 0x501L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.valueTextVisibility
                                viewModelValueTextVisibility = viewModel.getValueTextVisibility();
                            }
                    }


                    // 0x401 carries no property bit. The listeners and the filter adapter are
                    // re-read only for a new model, a whole-model notification or invalidateAll,
                    // never for a single property change.
                    if ((dirtyFlags & 0x401L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.valueSelectedListener
                                viewModelValueSelectedListener = viewModel.getValueSelectedListener();
                                // read viewModel.typeSelectedListener
                                viewModelTypeSelectedListener = viewModel.getTypeSelectedListener();
                                // read viewModel.filterAdapter
                                viewModelFilterAdapter = viewModel.getFilterAdapter();
                                // read viewModel.onRemoveClick
                                viewModelOnRemoveClick = viewModel.onRemoveClick();
                                // read viewModel.filterSelectedListener
                                viewModelFilterSelectedListener = viewModel.getFilterSelectedListener();
                                // read viewModel.onValueTextClick
                                viewModelValueTextClickListener = viewModel.onValueTextClick();
                            }
                    }


                    if ((dirtyFlags & 0x481L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selectedValue
                                viewModelSelectedValue = viewModel.getSelectedValue();
                            }
                    }


                    if ((dirtyFlags & 0x403L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selectedType
                                viewModelSelectedType = viewModel.getSelectedType();
                            }
                    }


                    if ((dirtyFlags & 0x409L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selectedFilter
                                viewModelSelectedFilter = viewModel.getSelectedFilter();
                            }
                    }


                    if ((dirtyFlags & 0x441L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.valueAdapter
                                viewModelValueAdapter = viewModel.getValueAdapter();
                            }
                    }


                    if ((dirtyFlags & 0x421L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.valuePrompt
                                viewModelValuePrompt = viewModel.getValuePrompt();
                            }
                    }


                    if ((dirtyFlags & 0x405L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.fieldPrompt
                                viewModelFieldPrompt = viewModel.getFieldPrompt();
                            }
                    }
        }
        // Worked example: a BR.valueText notification sets only 0x200. Of the masks below only
        // 0x601 matches, so the pass does nothing but setText on autoRuleValueText.
        if ((dirtyFlags & 0x405L) != 0) {

            this.autoRuleFieldSpinner.setPrompt(viewModelFieldPrompt);
        }
        // The filter adapter is applied before the field spinner's selection below, so on a full
        // rebind the selection index refers to the new adapter's items.
        if ((dirtyFlags & 0x401L) != 0) {

            this.autoRuleFieldSpinner.setAdapter(viewModelFilterAdapter);
            this.autoRuleFieldSpinner.setOnItemSelectedListener(viewModelFilterSelectedListener);
            this.autoRuleRemove.setOnClickListener(viewModelOnRemoveClick);
            this.autoRuleTypeSpinner.setOnItemSelectedListener(viewModelTypeSelectedListener);
            this.autoRuleValueSpinner.setOnItemSelectedListener(viewModelValueSelectedListener);
            this.autoRuleValueText.setOnClickListener(viewModelValueTextClickListener);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.autoRuleFieldSpinner.setSelection(viewModelSelectedFilter);
        }
        // No adapter is set for the type spinner here, so this index applies to whatever adapter
        // that spinner already holds.
        if ((dirtyFlags & 0x403L) != 0) {

            this.autoRuleTypeSpinner.setSelection(viewModelSelectedType);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Only the value spinner's visibility changes; its adapter, prompt and selection are
            // still applied while it is hidden.
            this.autoRuleValueSpinner.setVisibility(viewModelValueSpinnerVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.autoRuleValueSpinner.setPrompt(viewModelValuePrompt);
        }
        // The value adapter is applied before the value selection, for the same reason as the
        // field spinner.
        if ((dirtyFlags & 0x441L) != 0) {

            this.autoRuleValueSpinner.setAdapter(viewModelValueAdapter);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.autoRuleValueSpinner.setSelection(viewModelSelectedValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.autoRuleValueText, viewModelValueTextString);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Visibility is applied to the FrameLayout wrapper, not to the TextView, so the
            // wrapper and its text are shown or hidden together.
            this.autoRuleValueTextWrapper.setVisibility(viewModelValueTextVisibility);
        }
    }

    @NonNull
    public static InstanceRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstanceRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InstanceRuleBinding>inflate(inflater, R.layout.instance_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InstanceRuleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root binding tag. Any other view, including one with
        // no tag, throws RuntimeException.
        if (!"layout/instance_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstanceRuleBinding(bindingComponent, view);
    }
}
