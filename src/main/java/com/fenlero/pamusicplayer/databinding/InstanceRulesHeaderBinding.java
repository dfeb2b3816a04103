/*
 * Holds the view references for the rules header layout and the RuleHeaderViewModel they show. The
 * class is abstract: concrete subclasses pass in views that have already been looked up, and they
 * supply setViewModel. getViewModel only reads the protected mViewModel field, so it reflects
 * whatever model a subclass stores there. Both inflate overloads build a subclass chosen by
 * DataBindingUtil for R.layout.instance_rules_header.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModel;

public abstract class InstanceRulesHeaderBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Spinner playlistChosenBy;
    @NonNull
    public final android.widget.TextView playlistChosenByPrefix;
    @NonNull
    public final android.widget.Switch playlistMatchAll;
    @NonNull
    public final android.widget.LinearLayout playlistMatchAllContainer;
    /**
     * Declared only as View, like playlistMaximumInputText below, so callers need a cast to reach
     * any widget-specific method.
     */
    @NonNull
    public final android.view.View playlistMaximum;
    @NonNull
    public final android.view.View playlistMaximumInputText;
    @NonNull
    public final android.widget.TextView playlistMaximumPrefix;
    @NonNull
    public final android.widget.TextView playlistMaximumSuffix;
    @NonNull
    public final android.support.design.widget.TextInputLayout playlistNameInput;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText playlistNameInputText;
    @NonNull
    public final android.widget.CheckBox playlistSongCapCheck;
    // variables
    @Nullable
    protected RuleHeaderViewModel mViewModel;

    /**
     * localFieldCount goes straight to the base class and sets how many observed objects the
     * subclass can register. Every view argument is stored as given, without a null check.
     */
    protected InstanceRulesHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.Spinner playlistChosenBy
        , @NonNull android.widget.TextView playlistChosenByPrefix
        , @NonNull android.widget.Switch playlistMatchAll
        , @NonNull android.widget.LinearLayout playlistMatchAllContainer
        , @NonNull android.view.View playlistMaximum
        , @NonNull android.view.View playlistMaximumInputText
        , @NonNull android.widget.TextView playlistMaximumPrefix
        , @NonNull android.widget.TextView playlistMaximumSuffix
        , @NonNull android.support.design.widget.TextInputLayout playlistNameInput
        , @NonNull android.support.v7.widget.AppCompatEditText playlistNameInputText
        , @NonNull android.widget.CheckBox playlistSongCapCheck
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playlistChosenBy = playlistChosenBy;
        this.playlistChosenByPrefix = playlistChosenByPrefix;
        this.playlistMatchAll = playlistMatchAll;
        this.playlistMatchAllContainer = playlistMatchAllContainer;
        this.playlistMaximum = playlistMaximum;
        this.playlistMaximumInputText = playlistMaximumInputText;
        this.playlistMaximumPrefix = playlistMaximumPrefix;
        this.playlistMaximumSuffix = playlistMaximumSuffix;
        this.playlistNameInput = playlistNameInput;
        this.playlistNameInputText = playlistNameInputText;
        this.playlistSongCapCheck = playlistSongCapCheck;
    }

    /**
     * An implementation must assign mViewModel, or getViewModel keeps returning the old model or
     * null.
     */
    public abstract void setViewModel(@Nullable RuleHeaderViewModel viewModel);

    /**
     * Returns null until a subclass stores a model.
     */
    @Nullable
    public RuleHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static InstanceRulesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstanceRulesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Typed as the abstract binding; the object created is a concrete subclass tied to
        // R.layout.instance_rules_header.
        return DataBindingUtil.<InstanceRulesHeaderBinding>inflate(inflater, R.layout.instance_rules_header, root, attachToRoot, bindingComponent);
    }
}
