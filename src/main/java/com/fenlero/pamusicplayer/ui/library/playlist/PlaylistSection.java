/*
 * Supplies the playlist rows of the playlists list to a SectionAdapter. Each row is an inflated
 * playlist layout bound to its own PlaylistViewModel, and binding a position swaps that row's
 * PlaylistEntry into the view model. The list given to the constructor is the section's data until
 * its owner calls setData.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.databinding.InstancePlaylistBinding;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.PlaylistViewModel;

import java.util.List;

import sectionadapter.SectionAdapter;
import sectionadapter.SectionViewHolder;

/**
 * The playlist rows of the playlists page.
 */
public class PlaylistSection extends SectionAdapter.Section<PlaylistEntry> {

    private final BaseFragment mFragment;

    public PlaylistSection(BaseFragment fragment, List<PlaylistEntry> data) {
        super(data);
        mFragment = fragment;
    }

    @Override
    public SectionViewHolder<PlaylistEntry> createViewHolder(SectionAdapter adapter, ViewGroup parent) {
        InstancePlaylistBinding binding = InstancePlaylistBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // One view model is made per view holder, from the fragment's activity, and is reused for
        // every playlist the recycled row shows.
        binding.setViewModel(new PlaylistViewModel(mFragment.getActivity()));
        return new ViewHolder(binding);
    }

    private static class ViewHolder extends SectionViewHolder<PlaylistEntry> {

        private final InstancePlaylistBinding mBinding;

        ViewHolder(InstancePlaylistBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(PlaylistEntry item, int position) {
            // executePendingBindings applies the new playlist at once, so a recycled row does not
            // keep showing the previous playlist until the next frame.
            mBinding.getViewModel().setPlaylist(item);
            mBinding.executePendingBindings();
        }
    }
}
