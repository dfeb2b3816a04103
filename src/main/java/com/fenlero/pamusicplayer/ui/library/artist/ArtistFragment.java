/*
 * Shows one artist. onCreate rebuilds the Artist from the id and name in the arguments, then
 * starts two separate queries, one for the artist's albums and one for their songs. Each result
 * goes into its own setter on the view model, so the two can arrive in either order. onCreateView
 * binds that view model and puts the artist's name in the toolbar.
 */
package com.fenlero.pamusicplayer.ui.library.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentArtistBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * The artist screen: the artist's albums, then their songs in title order.
 */
public class ArtistFragment extends BaseFragment {

    private static final String ARG_ARTIST_ID = "artist_id";
    private static final String ARG_ARTIST_NAME = "artist_name";

    MusicStore musicStore;

    private Artist artist;
    private ArtistViewModel viewModel;

    /**
     * The artist is passed as its id and name only, and onCreate builds a new Artist from just
     * these two values under the same keys.
     */
    public static ArtistFragment newInstance(Artist artist) {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ARTIST_ID, artist.getArtistId());
        args.putString(ARG_ARTIST_NAME, artist.getArtistName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // musicStore is null until this injection runs. viewModel must be set before either
        // subscription, because both callbacks write to it.
        JockeyApplication.getComponent(this).injectArtistFragment(this);
        artist = new Artist(getArguments().getLong(ARG_ARTIST_ID),
                getArguments().getString(ARG_ARTIST_NAME));
        viewModel = new ArtistViewModel(this);
        musicStore.getAlbums(artist)
                .compose(this.<List<Album>>bindToLifecycle())
                .subscribe(new AlbumsLoadedAction());
        musicStore.getSongs(artist)
                .compose(this.<List<Song>>bindToLifecycle())
                .subscribe(new SongsLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentArtistBinding binding = FragmentArtistBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.toolbar.setTitle(artist.getArtistName());
        return binding.getRoot();
    }

    private class AlbumsLoadedAction implements Action1<List<Album>> {

        @Override
        public void call(List<Album> albums) {
            viewModel.setAlbums(albums);
        }
    }

    private class SongsLoadedAction implements Action1<List<Song>> {

        @Override
        public void call(List<Song> songs) {
            viewModel.setSongs(songs);
        }
    }
}
