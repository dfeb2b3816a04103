/*
 * Supplies artist rows to a SectionAdapter. Each view holder inflates an InstanceArtistBinding and
 * gets its own view model once. bind then swaps in the artist for each row that holder shows.
 */
package com.fenlero.pamusicplayer.ui.library.artist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.databinding.InstanceArtistBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.ArtistViewModel;

import java.util.List;

/**
 * Artist rows of the artists page.
 */
public class ArtistSection extends sectionadapter.SectionAdapter.Section<Artist> {

    private final BaseFragment fragment;

    public ArtistSection(BaseFragment fragment, List<Artist> artists) {
        super(artists);
        this.fragment = fragment;
    }

    @Override
    public sectionadapter.SectionViewHolder<Artist> createViewHolder(sectionadapter.SectionAdapter adapter, ViewGroup parent) {
        InstanceArtistBinding binding = InstanceArtistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArtistViewHolder(binding);
    }

    private class ArtistViewHolder extends sectionadapter.SectionViewHolder<Artist> {
        private final InstanceArtistBinding binding;

        ArtistViewHolder(InstanceArtistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The view model is made once per holder and reused for every artist the holder is
            // recycled to show.
            binding.setViewModel(new ArtistViewModel(fragment.getActivity()));
        }

        @Override
        public void bind(Artist artist, int position) {
            binding.getViewModel().setArtist(artist);
            // executePendingBindings pushes the new artist to the views at once, so a recycled row
            // does not briefly show its previous artist.
            binding.executePendingBindings();
        }
    }
}
