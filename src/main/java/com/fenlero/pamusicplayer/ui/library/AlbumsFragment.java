/*
 * Shows every album from the parent library screen's music store in a two-column grid. The adapter
 * and its single album section are created with the fragment and kept across view recreation;
 * onCreate subscribes to the album stream, and each emission replaces the section's data and
 * redraws the list. Until the first emission the grid is empty.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The library's albums page: a grid of album tiles.
 */
public class AlbumsFragment extends BaseFragment {

    AppPreferences prefStore;

    private final sectionadapter.SectionAdapter adapter = new sectionadapter.SectionAdapter();
    private final AlbumSection albumSection = new AlbumSection(this, Collections.<Album>emptyList());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectAlbumsFragment(this);
        // Added before subscribing so the first result has a section to fill; the subscription
        // below, made in onCreate, ends through bindToLifecycle at onDestroy, and
        // getParentFragment must be a LibraryFragment or the cast fails.
        adapter.addSection(albumSection);

        // The page has no store of its own: the library screen it is a page of has the music store.
        ((LibraryFragment) getParentFragment()).musicStore.getAlbums()
                .compose(this.<List<Album>>bindToLifecycle())
                .subscribe(new AlbumsLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_page, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.library_page_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private class AlbumsLoadedAction implements Action1<List<Album>> {

        @Override
        public void call(List<Album> albums) {
            albumSection.setData(albums);
            // notifyDataSetChanged redraws every tile, since the whole list is replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
