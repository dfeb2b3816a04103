/*
 * Supplies genre rows to a SectionAdapter. Each view holder inflates an InstanceGenreBinding and
 * gets its own view model once. bind then swaps in the genre for each row that holder shows.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.database.Genre;
import com.fenlero.pamusicplayer.databinding.InstanceGenreBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.GenreViewModel;

import java.util.List;

/**
 * Genre rows of the genres page.
 */
public class GenreSection extends sectionadapter.SectionAdapter.Section<Genre> {

    private final BaseFragment fragment;

    public GenreSection(BaseFragment fragment, List<Genre> genres) {
        super(genres);
        this.fragment = fragment;
    }

    @Override
    public sectionadapter.SectionViewHolder<Genre> createViewHolder(sectionadapter.SectionAdapter adapter, ViewGroup parent) {
        InstanceGenreBinding binding = InstanceGenreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GenreViewHolder(binding);
    }

    private class GenreViewHolder extends sectionadapter.SectionViewHolder<Genre> {
        private final InstanceGenreBinding binding;

        GenreViewHolder(InstanceGenreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The view model is made once per holder and reused for every genre the holder is
            // recycled to show.
            binding.setViewModel(new GenreViewModel(fragment.getActivity()));
        }

        @Override
        public void bind(Genre genre, int position) {
            binding.getViewModel().setGenre(genre);
            // executePendingBindings pushes the new genre to the views at once, so a recycled row
            // does not briefly show its previous genre.
            binding.executePendingBindings();
        }
    }
}
