/*
 * Shows the library's playlists as a single-section list and keeps it current from the playlist
 * store. onCreate must inject the stores before onCreateView subscribes to getPlaylists. Each
 * emitted list goes through PlaylistsLoadedConsumer to onPlaylistsLoaded, which replaces the
 * section's data and redraws. The two public actions open the naming dialog or push the auto
 * playlist editor onto the back stack.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.PlaylistEditFragment;

import java.util.ArrayList;
import java.util.List;

import sectionadapter.SectionAdapter;

/**
 * The library page of playlists; its menu makes new playlists and auto playlists.
 */
public class PlaylistsFragment extends BaseFragment {

    /**
     * These fields are package-private so the members injector in this package can assign them;
     * they stay null until onCreate runs the injection.
     */
    AppDatabase playlistStore;
    LibraryStore libraryStore;

    private PlaylistSection mSection;
    private SectionAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectPlaylistsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The section starts with an empty list, so the page shows no rows until the first list of
        // playlists arrives.
        mSection = new PlaylistSection(this, new ArrayList<PlaylistEntry>());
        mAdapter = new SectionAdapter();
        mAdapter.addSection(mSection);
        list.setAdapter(mAdapter);
        // The stream is composed with the fragment's bindToLifecycle transformer, so delivery of
        // lists is tied to this fragment's lifecycle.
        playlistStore.getPlaylists().compose(this.<List<PlaylistEntry>>bindToLifecycle())
                .subscribe(PlaylistsLoadedConsumer.create(this));
        return list;
    }

    void onPlaylistsLoaded(List<PlaylistEntry> playlists) {
        // The whole list is replaced and fully redrawn, with no per-item change notifications.
        mSection.setData(playlists);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the name of a new playlist; the library's floating menu offers it on this page.
     */
    public void newPlaylist() {
        NamePlaylistDialog.show(getContext(), playlistStore);
    }

    /**
     * Opens the editor of a new auto playlist, over the whole library, not inside its pager.
     */
    public void newAutoPlaylist() {
        // A null id asks the editor for a new playlist. addToBackStack lets Back, or the editor's
        // popBackStack after a save, return to this page.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.library_base_wrapper_container, PlaylistEditFragment.newInstance(null))
                .addToBackStack(null)
                .commit();
    }
}
