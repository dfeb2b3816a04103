/*
 * Backs the auto playlist editor's list with one SectionAdapter: a single header row, then one row
 * per rule, both reading the same AutoPlaylist. Each rule row gets a RuleViewModel built with the
 * context and this editor. addRule and removeRule edit the playlist's rule list and then redraw
 * the whole adapter. The scroll position is a bindable property, and validate defers to the
 * header's name check before a save.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.databinding.InstanceRuleBinding;
import com.fenlero.pamusicplayer.databinding.InstanceRulesHeaderBinding;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;

import java.util.Collections;
import java.util.List;

import sectionadapter.SectionAdapter;
import sectionadapter.SectionViewHolder;

/**
 * View model of the smart playlist editor: the list of rules and how far it is scrolled.
 */
public class AutoPlaylistEditViewModel extends BaseObservable {

    private final Context mContext;
    private final AutoPlaylist mPlaylist;
    private final RuleHeaderViewModel mHeaderViewModel;
    private final SectionAdapter mAdapter;
    private final RecyclerView.LayoutManager mLayoutManager;
    private int mScrollPosition;

    public AutoPlaylistEditViewModel(Context context, AutoPlaylist playlist) {
        mContext = context;
        mPlaylist = playlist;
        mHeaderViewModel = new RuleHeaderViewModel(context, playlist);
        mAdapter = new SectionAdapter();
        // The header section is added first, so it takes row 0 and the rules follow it.
        mAdapter.addSection(new HeaderSection(mHeaderViewModel));
        // The rule section is given the list returned by getRules, the same accessor that addRule
        // and removeRule edit through before redrawing.
        mAdapter.addSection(new RuleSection(this, playlist.getRules()));
        mLayoutManager = new LinearLayoutManager(context);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * A fresh vertical divider is built from the stored context on each call.
     */
    public RecyclerView.ItemDecoration[] getItemDecorations() {
        return new RecyclerView.ItemDecoration[]{
                new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)};
    }

    public int getScrollPosition() {
        return mScrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        mScrollPosition = scrollPosition;
        // Notifying BR.scrollPosition makes bound views read getScrollPosition again.
        notifyPropertyChanged(BR.scrollPosition);
    }

    /**
     * A new rule: the title contains the value typed for it.
     */
    void addRule() {
        // The rule is appended to the end of the list, so it shows as the last row.
        mPlaylist.getRules().add(new AutoPlaylistRule(AutoPlaylistRule.TITLE,
                AutoPlaylistRule.CONTAINS, ""));
        mAdapter.notifyDataSetChanged();
    }

    void removeRule(AutoPlaylistRule rule) {
        // List.remove matches by equals and drops only the first match. If the rule is absent, the
        // list is unchanged, but the adapter still redraws.
        mPlaylist.getRules().remove(rule);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Whether the playlist can be saved; if not, the header shows why.
     */
    boolean validate() {
        return mHeaderViewModel.validatePlaylistName();
    }

    private static class HeaderSection extends SectionAdapter.Section<RuleHeaderViewModel> {

        HeaderSection(RuleHeaderViewModel viewModel) {
            // The header section holds exactly one item, the header view model, in an immutable
            // singleton list.
            super(Collections.singletonList(viewModel));
        }

        @Override
        public SectionViewHolder<RuleHeaderViewModel> createViewHolder(SectionAdapter adapter,
                                                                       ViewGroup parent) {
            InstanceRulesHeaderBinding binding = InstanceRulesHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        }
    }

    private static class HeaderViewHolder extends SectionViewHolder<RuleHeaderViewModel> {

        private final InstanceRulesHeaderBinding mBinding;

        HeaderViewHolder(InstanceRulesHeaderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(RuleHeaderViewModel item, int position) {
            // The header row gets its view model at bind time, whereas each rule row gets its view
            // model when it is created.
            mBinding.setViewModel(item);
            mBinding.executePendingBindings();
        }
    }

    private static class RuleSection extends SectionAdapter.Section<AutoPlaylistRule> {

        private final AutoPlaylistEditViewModel mEditor;

        RuleSection(AutoPlaylistEditViewModel editor, List<AutoPlaylistRule> rules) {
            super(rules);
            mEditor = editor;
        }

        @Override
        public SectionViewHolder<AutoPlaylistRule> createViewHolder(SectionAdapter adapter,
                                                                    ViewGroup parent) {
            InstanceRuleBinding binding = InstanceRuleBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Each rule row owns one RuleViewModel made with the editor's context and this editor,
            // and keeps it as the row is recycled.
            binding.setViewModel(new RuleViewModel(mEditor.mContext, mEditor));
            return new RuleViewHolder(binding);
        }
    }

    private static class RuleViewHolder extends SectionViewHolder<AutoPlaylistRule> {

        private final InstanceRuleBinding mBinding;

        RuleViewHolder(InstanceRuleBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(AutoPlaylistRule item, int position) {
            // setRule swaps the rule this row's view model shows, and executePendingBindings
            // applies it at once.
            mBinding.getViewModel().setRule(item);
            mBinding.executePendingBindings();
        }
    }
}
