/*
 * A song section for the sectioned adapter that also serves the fast-scroll bar. Each row holder
 * gets its own SongViewModel over the section's song list, and bind only hands that view model the
 * list and the position, then flushes the binding. getSectionName gives the scroll bubble its
 * letter, and getViewTypeHeight gives each row's height so the scroller can measure the list.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.databinding.InstanceSongBinding;
import com.fenlero.pamusicplayer.model.SortKeyUtil;
import com.fenlero.pamusicplayer.model.Song;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

public class SongSection extends sectionadapter.SectionAdapter.Section<Song> implements FastScrollRecyclerView.MeasurableAdapter, FastScrollRecyclerView.SectionedAdapter {

    private com.fenlero.pamusicplayer.ui.BaseFragment fragment;
    private com.fenlero.pamusicplayer.ui.BaseActivity activity;

    public SongSection(com.fenlero.pamusicplayer.ui.BaseFragment fragment, List<Song> songs) {
        super(songs);
        this.fragment = fragment;
    }

    @Override
    public int getId(int position) {
        // The long song id is narrowed to int for the adapter's stable id, so ids beyond the int
        // range wrap around.
        return (int) get(position).getId();
    }

    @Override
    public sectionadapter.SectionViewHolder<Song> createViewHolder(sectionadapter.SectionAdapter adapter, ViewGroup parent) {
        InstanceSongBinding binding = InstanceSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SongViewHolder(binding, getData());
    }

    @Override
    public String getSectionName(int position) {
        String sortKey = SortKeyUtil.getSortKey(get(position).getTitle());
        // Only the first character of the sort key is shown, upper-cased; a sort key of "beatles"
        // yields "B".
        return Character.toString(sortKey.charAt(0)).toUpperCase();
    }

    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, int position) {
        // Row height in pixels is the list row height plus one divider; with 72 and 1 it gives 73.
        return recyclerView.getResources().getDimensionPixelSize(R.dimen.list_height) +
                recyclerView.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    private class SongViewHolder extends sectionadapter.SectionViewHolder<Song> {
        private InstanceSongBinding binding;

        public SongViewHolder(InstanceSongBinding binding, List<Song> songs) {
            super(binding.getRoot());
            this.binding = binding;
            // The view model is created once per holder and reused across binds; when both are
            // set, the fragment takes priority over the activity.
            if (fragment != null) {
                binding.setViewModel(new SongViewModel(fragment, songs));
            } else if (activity != null) {
                binding.setViewModel(new SongViewModel(activity, songs));
            } else {
                throw new RuntimeException("Unable to create view model. This SongSection has not been created with a valid activity or fragment");
            }
        }

        @Override
        public void bind(Song song, int position) {
            binding.getViewModel().setSong(SongSection.this.getData(), position);
            binding.executePendingBindings();
        }
    }
}
