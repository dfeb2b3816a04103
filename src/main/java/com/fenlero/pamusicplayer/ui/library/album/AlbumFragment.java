/*
 * Shows one album. onCreate reads the album from the arguments, builds the view model and starts
 * loading the album's songs, and onCreateView binds that same view model to the layout. The song
 * callback writes into the view model, which outlives any single view, so songs that arrive before
 * the view exists, or between views, are kept.
 */
package com.fenlero.pamusicplayer.ui.library.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentAlbumBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * The album screen: the album's artwork over its songs in track order.
 */
public class AlbumFragment extends BaseFragment {

    private static final String ARG_ALBUM = "album";

    MusicStore musicStore;

    private Album album;
    private AlbumViewModel viewModel;

    /**
     * Fragments must be made here: onCreate reads the album back under ARG_ALBUM, and a fragment
     * made any other way has a null arguments Bundle there.
     */
    public static AlbumFragment newInstance(Album album) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ALBUM, album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the query below uses musicStore. The view model must exist
        // before subscribing, because the callback writes to it.
        JockeyApplication.getComponent(this).injectAlbumFragment(this);
        album = getArguments().getParcelable(ARG_ALBUM);
        viewModel = new AlbumViewModel(this, album);
        musicStore.getSongs(album)
                .compose(this.<List<Song>>bindToLifecycle())
                .subscribe(new SongsLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAlbumBinding binding = FragmentAlbumBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.toolbar.setTitle(album.getAlbumName());
        return binding.getRoot();
    }

    private class SongsLoadedAction implements Action1<List<Song>> {

        @Override
        public void call(List<Song> songs) {
            viewModel.setSongs(songs);
        }
    }
}
