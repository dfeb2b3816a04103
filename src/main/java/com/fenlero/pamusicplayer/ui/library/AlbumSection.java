/*
 * Turns a list of albums into data-bound tiles within a SectionAdapter: each view holder inflates
 * an album layout and owns one AlbumViewModel, which bind() points at the album for its position.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.databinding.InstanceAlbumBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

/**
 * Album tiles, for the albums page and an artist's screen.
 */
public class AlbumSection extends sectionadapter.SectionAdapter.Section<Album> {

    private final BaseFragment fragment;

    public AlbumSection(BaseFragment fragment, List<Album> albums) {
        super(albums);
        this.fragment = fragment;
    }

    @Override
    public sectionadapter.SectionViewHolder<Album> createViewHolder(sectionadapter.SectionAdapter adapter, ViewGroup parent) {
        InstanceAlbumBinding binding = InstanceAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlbumViewHolder(binding);
    }

    private class AlbumViewHolder extends sectionadapter.SectionViewHolder<Album> {
        private final InstanceAlbumBinding binding;

        AlbumViewHolder(InstanceAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Built once per holder with the fragment's activity as context, which AlbumViewModel
            // later casts to FragmentActivity on a tap; the same view model is reused for every
            // album bound here.
            binding.setViewModel(new AlbumViewModel(fragment.getActivity()));
        }

        @Override
        public void bind(Album album, int position) {
            binding.getViewModel().setAlbum(album);
            // Applies the new values now instead of on the next frame, so a recycled tile never
            // shows the previous album.
            binding.executePendingBindings();
        }
    }
}
