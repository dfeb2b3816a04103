/*
 * Binds a RuleHeaderViewModel to the views of a rule-header layout. The constructor collects
 * twelve tagged views under the root and hands most of them to the InstanceRulesHeaderBinding
 * superclass, keeping the root and the playlist-name edit text itself. setViewModel registers the
 * model as observed object 0, so each property change reaches onFieldChange and sets one bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock, reads only
 * the properties whose bits are set, and pushes them into the views. The bit layout is listed in
 * the flag-mapping block at the end, where bit 0x80 means a full refresh.
 */
package com.fenlero.pamusicplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModel;

public class InstanceRulesHeaderBindingImpl extends InstanceRulesHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null tell mapBindings there are no included layouts and no views to collect by id
        // alone, so every bound view is found through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the playlist-name edit text; in this layout it gets the name text and the name
     * TextWatcher.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatEditText mboundView2;

    public InstanceRulesHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array. Slot 0 is the root and slots 1 to 11 are the
        // tagged children, and each slot must match a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InstanceRulesHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching local field id 0 used for the view
        // model. The null fills the superclass playlistNameInputText slot, so that field stays
        // null in this layout and only mboundView2 carries the name.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , null
            , (android.widget.CheckBox) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view, leaving
        // the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.playlistChosenBy.setTag(null);
        this.playlistChosenByPrefix.setTag(null);
        this.playlistMatchAll.setTag(null);
        this.playlistMatchAllContainer.setTag(null);
        this.playlistMaximum.setTag(null);
        this.playlistMaximumInputText.setTag(null);
        this.playlistMaximumPrefix.setTag(null);
        this.playlistMaximumSuffix.setTag(null);
        this.playlistNameInput.setTag(null);
        this.playlistSongCapCheck.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view from the model.
        invalidateAll();
    }

    /**
     * Assigns 0x80, the full-refresh bit, instead of OR-ing, which is enough because every mask
     * tested in executeBindings includes 0x80. Any bits already pending are therefore covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. This includes the all-ones start value, before the
     * constructor replaces it.
     */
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
     * Returns false for any id other than BR.viewModel, telling the caller the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RuleHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RuleHeaderViewModel ViewModel) {
        // Moves the property-change listener from the previous model to this one under local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so replacing the model re-reads every property and
            // re-attaches every listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns true only when a change marked something dirty, which is what lets the binding
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RuleHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps one changed property to its dirty bit. Field id 0, the id for a change to all
     * properties, counts as a model change (0x1), and any property not listed returns false
     * without marking anything.
     */
    private boolean onChangeViewModel(RuleHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.chosenBySelection: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.matchAllRules: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.playlistName: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.playlistNameError: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.songCap: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.songCountCapped: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock means a change that arrives while views are
     * being written sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: no text, spinner
        // selection 0, unchecked boxes, disabled cap controls, and every listener removed.
        android.widget.AdapterView.OnItemSelectedListener viewModelOnTruncateMethodSelectedAndroidWidgetAdapterViewOnItemSelectedListener = null;
        android.text.TextWatcher viewModelOnPlaylistNameChangedAndroidTextTextWatcher = null;
        android.text.TextWatcher viewModelOnSongCapChangedAndroidTextTextWatcher = null;
        java.lang.String viewModelPlaylistName = null;
        int viewModelChosenBySelection = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnTruncateToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.view.View.OnClickListener viewModelOnSongCapContainerClickAndroidViewViewOnClickListener = null;
        boolean viewModelSongCountCapped = false;
        RuleHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelSongCap = null;
        java.lang.String viewModelPlaylistNameError = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnMatchAllToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelIsMatchAllRules = false;
        android.view.View.OnClickListener viewModelOnMatchAllContainerClickAndroidViewViewOnClickListener = null;

        // 0xff covers all eight bits, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is one property bit OR 0x1 (model replaced) OR 0x80 (full refresh). For
            // example, a playlistNameError change sets 0x2, and 0x2 & 0x83 is nonzero, so only the
            // error is re-read.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playlistNameError
                        viewModelPlaylistNameError = viewModel.getPlaylistNameError();
                    }
            }
            // Listeners have no property bit of their own, so 0x81 re-reads them only when the
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onTruncateMethodSelected
                        viewModelOnTruncateMethodSelectedAndroidWidgetAdapterViewOnItemSelectedListener = viewModel.onTruncateMethodSelected();
                        // read viewModel.onPlaylistNameChanged
                        viewModelOnPlaylistNameChangedAndroidTextTextWatcher = viewModel.onPlaylistNameChanged();
                        // read viewModel.onSongCapChanged
                        viewModelOnSongCapChangedAndroidTextTextWatcher = viewModel.onSongCapChanged();
                        // read viewModel.onTruncateToggle
                        viewModelOnTruncateToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModel.onTruncateToggle();
                        // read viewModel.onSongCapContainerClick
                        viewModelOnSongCapContainerClickAndroidViewViewOnClickListener = viewModel.onSongCapContainerClick();
                        // read viewModel.onMatchAllToggle
                        viewModelOnMatchAllToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModel.onMatchAllToggle();
                        // read viewModel.onMatchAllContainerClick
                        viewModelOnMatchAllContainerClickAndroidViewViewOnClickListener = viewModel.onMatchAllContainerClick();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playlistName
                        viewModelPlaylistName = viewModel.getPlaylistName();
                    }
            }
            // 0xc1 is chosenBySelection (0x40) plus 0x1 and 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chosenBySelection
                        viewModelChosenBySelection = viewModel.getChosenBySelection();
                    }
            }
            // 0x91 is songCountCapped (0x10) plus 0x1 and 0x80.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.songCountCapped
                        viewModelSongCountCapped = viewModel.isSongCountCapped();
                    }
            }
            // 0xa1 is songCap (0x20) plus 0x1 and 0x80.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.songCap
                        viewModelSongCap = viewModel.getSongCap();
                    }
            }
            // 0x89 is matchAllRules (0x8) plus 0x1 and 0x80.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMatchAllRules
                        viewModelIsMatchAllRules = viewModel.isMatchAllRules();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is written only when its value was
        // just read in this pass.
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlaylistName);
        }
        // Here playlistMaximum is treated as a RelativeLayout and playlistMaximumInputText as a
        // plain EditText.
        if ((dirtyFlags & 0x81L) != 0) {
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setTextWatcher(this.mboundView2, viewModelOnPlaylistNameChangedAndroidTextTextWatcher);
            this.playlistChosenBy.setOnItemSelectedListener(viewModelOnTruncateMethodSelectedAndroidWidgetAdapterViewOnItemSelectedListener);
            this.playlistMatchAll.setOnCheckedChangeListener(viewModelOnMatchAllToggleAndroidWidgetCompoundButtonOnCheckedChangeListener);
            this.playlistMatchAllContainer.setOnClickListener(viewModelOnMatchAllContainerClickAndroidViewViewOnClickListener);
            ((android.widget.RelativeLayout) this.playlistMaximum).setOnClickListener(viewModelOnSongCapContainerClickAndroidViewViewOnClickListener);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setTextWatcher((android.widget.EditText) this.playlistMaximumInputText, viewModelOnSongCapChangedAndroidTextTextWatcher);
            this.playlistSongCapCheck.setOnCheckedChangeListener(viewModelOnTruncateToggleAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        // One flag drives all cap controls. For example, songCountCapped false disables the
        // spinner, its prefix, the maximum input and its labels, and unchecks
        // playlistSongCapCheck.
        if ((dirtyFlags & 0x91L) != 0) {
            this.playlistChosenBy.setEnabled(viewModelSongCountCapped);
            this.playlistChosenByPrefix.setEnabled(viewModelSongCountCapped);
            ((android.widget.EditText) this.playlistMaximumInputText).setEnabled(viewModelSongCountCapped);
            this.playlistMaximumPrefix.setEnabled(viewModelSongCountCapped);
            this.playlistMaximumSuffix.setEnabled(viewModelSongCountCapped);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.playlistSongCapCheck, viewModelSongCountCapped);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The spinner position comes straight from chosenBySelection, falling back to 0 when
            // there is no model.
            this.playlistChosenBy.setSelection(viewModelChosenBySelection);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.playlistMatchAll, viewModelIsMatchAllRules);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText((android.widget.EditText) this.playlistMaximumInputText, viewModelSongCap);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // A null error, including the no-model case, clears any error shown on the
            // TextInputLayout.
            this.playlistNameInput.setError(viewModelPlaylistNameError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.playlistNameError
        flag 2 (0x4L): viewModel.playlistName
        flag 3 (0x8L): viewModel.matchAllRules
        flag 4 (0x10L): viewModel.songCountCapped
        flag 5 (0x20L): viewModel.songCap
        flag 6 (0x40L): viewModel.chosenBySelection
        flag 7 (0x80L): null
    flag mapping end*/
}
