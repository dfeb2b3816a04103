/*
 * Shows the songs of one genre. onCreate rebuilds the Genre from the id and name in the arguments,
 * builds the view model and starts the song query, whose result goes into the view model.
 * onCreateView only binds that view model, so the layout shows whatever songs it holds at that
 * time.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.Genre;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentGenreBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * The genre screen: the genre's songs in title order.
 */
public class GenreFragment extends BaseFragment {

    private static final String ARG_GENRE_ID = "genre_id";
    private static final String ARG_GENRE_NAME = "genre_name";

    MusicStore musicStore;

    private GenreViewModel viewModel;

    /**
     * The genre is passed as its id and name. onCreate reads both back under the same keys, and a
     * fragment made without these arguments has a null Bundle there.
     */
    public static GenreFragment newInstance(Genre genre) {
        GenreFragment fragment = new GenreFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_GENRE_ID, genre.getGenreId());
        args.putString(ARG_GENRE_NAME, genre.getGenreName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the query below needs musicStore, and the view model must
        // be set before the subscription, because the callback writes to it.
        JockeyApplication.getComponent(this).injectGenreFragment(this);
        Genre genre = new Genre(getArguments().getLong(ARG_GENRE_ID),
                getArguments().getString(ARG_GENRE_NAME));
        viewModel = new GenreViewModel(this);
        musicStore.getSongs(genre)
                .compose(this.<List<Song>>bindToLifecycle())
                .subscribe(new SongsLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGenreBinding binding = FragmentGenreBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    private class SongsLoadedAction implements Action1<List<Song>> {

        @Override
        public void call(List<Song> songs) {
            viewModel.setSongs(songs);
        }
    }
}
