/*
 * Binds a RuleHeaderViewModel to the sw600dp form of the rule-header layout. It runs the same
 * observe, mark-dirty, rebind cycle as InstanceRulesHeaderBindingImpl, but every view except the
 * root lives in a superclass field, the playlist-name edit text included. The constructor maps
 * twelve tagged views into superclass slots. setViewModel registers the model as observed object
 * 0, whose property changes become bits in mDirtyFlags, and executeBindings later reads the
 * flagged properties and writes them into the views. Bit 0x80 forces every read and write.
 */
package com.fenlero.pamusicplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModel;

public class InstanceRulesHeaderBindingSw600dpImpl extends InstanceRulesHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings collects every bound view by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InstanceRulesHeaderBindingSw600dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and eleven tagged children, whose order must match the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InstanceRulesHeaderBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the default form: the spinner is at 10 and the checkbox at 11.
        // The name edit text at slot 2 fills the playlistNameInputText slot instead of being held
        // locally. The 1 is the count of observed objects.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.widget.CheckBox) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playlistChosenBy.setTag(null);
        this.playlistChosenByPrefix.setTag(null);
        this.playlistMatchAll.setTag(null);
        this.playlistMatchAllContainer.setTag(null);
        this.playlistMaximum.setTag(null);
        this.playlistMaximumInputText.setTag(null);
        this.playlistMaximumPrefix.setTag(null);
        this.playlistMaximumSuffix.setTag(null);
        this.playlistNameInput.setTag(null);
        // Unlike the default form, the name edit text is a superclass field here, so its marker
        // tag is cleared through playlistNameInputText.
        this.playlistNameInputText.setTag(null);
        this.playlistSongCapCheck.setTag(null);
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask below, so this single bit re-runs all reads and
                // writes.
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
     * Only BR.viewModel is accepted; any other id returns false and is left unset.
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
        // Local id 0 is the only observed slot; registering here moves the listener off any
        // previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model refreshes all views and listeners
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RuleHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit. Field id 0 (all properties changed) maps to 0x1, and
     * unlisted ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when mViewModel is null: cleared texts, selection 0,
        // cleared checks, disabled cap controls, and listeners set to null.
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

        // Skips every getter when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // For example, a playlistName change sets 0x4, and 0x4 & 0x83 is 0, so the error is
            // not re-read.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playlistNameError
                        viewModelPlaylistNameError = viewModel.getPlaylistNameError();
                    }
            }
            // Listeners are re-read only when the model changes (0x1) or on a full refresh (0x80),
            // never for a single property change.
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
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chosenBySelection
                        viewModelChosenBySelection = viewModel.getChosenBySelection();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.songCountCapped
                        viewModelSongCountCapped = viewModel.isSongCountCapped();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.songCap
                        viewModelSongCap = viewModel.getSongCap();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMatchAllRules
                        viewModelIsMatchAllRules = viewModel.isMatchAllRules();
                    }
            }
        }
        // songCountCapped both enables the cap controls and checks the cap checkbox. For example,
        // true enables the spinner, prefix, maximum input and labels, and checks
        // playlistSongCapCheck.
        if ((dirtyFlags & 0x91L) != 0) {
            this.playlistChosenBy.setEnabled(viewModelSongCountCapped);
            this.playlistChosenByPrefix.setEnabled(viewModelSongCountCapped);
            ((android.support.v7.widget.AppCompatEditText) this.playlistMaximumInputText).setEnabled(viewModelSongCountCapped);
            this.playlistMaximumPrefix.setEnabled(viewModelSongCountCapped);
            this.playlistMaximumSuffix.setEnabled(viewModelSongCountCapped);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.playlistSongCapCheck, viewModelSongCountCapped);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.playlistChosenBy.setSelection(viewModelChosenBySelection);
        }
        // Here playlistMaximum is cast to LinearLayout and the maximum input to AppCompatEditText.
        // The name TextWatcher attaches to playlistNameInputText, not to a local field.
        if ((dirtyFlags & 0x81L) != 0) {
            this.playlistChosenBy.setOnItemSelectedListener(viewModelOnTruncateMethodSelectedAndroidWidgetAdapterViewOnItemSelectedListener);
            this.playlistMatchAll.setOnCheckedChangeListener(viewModelOnMatchAllToggleAndroidWidgetCompoundButtonOnCheckedChangeListener);
            this.playlistMatchAllContainer.setOnClickListener(viewModelOnMatchAllContainerClickAndroidViewViewOnClickListener);
            ((android.widget.LinearLayout) this.playlistMaximum).setOnClickListener(viewModelOnSongCapContainerClickAndroidViewViewOnClickListener);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setTextWatcher((android.support.v7.widget.AppCompatEditText) this.playlistMaximumInputText, viewModelOnSongCapChangedAndroidTextTextWatcher);
            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setTextWatcher(this.playlistNameInputText, viewModelOnPlaylistNameChangedAndroidTextTextWatcher);
            this.playlistSongCapCheck.setOnCheckedChangeListener(viewModelOnTruncateToggleAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.playlistMatchAll, viewModelIsMatchAllRules);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText((android.support.v7.widget.AppCompatEditText) this.playlistMaximumInputText, viewModelSongCap);
        }
        // Setting a null error, as when there is no model, clears the error on the name input
        // layout.
        if ((dirtyFlags & 0x83L) != 0) {
            this.playlistNameInput.setError(viewModelPlaylistNameError);
        }
        // In this form the playlist name text goes to the superclass field playlistNameInputText.
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playlistNameInputText, viewModelPlaylistName);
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
