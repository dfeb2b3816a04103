/*
 * Lists every artist from MusicStore. The adapter and its single artist section exist from
 * construction, and onCreate adds the section and starts the query. Each result replaces the
 * section's data. The RecyclerView in onCreateView gets that same adapter, so artists loaded
 * before the view exists appear once it is attached.
 */
package com.fenlero.pamusicplayer.ui.library.artist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.network.repository.data.Repository;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The library's artists page: one row per artist.
 */
public class ArtistsFragment extends BaseFragment {

    MusicStore musicStore;
    Repository repository;
    AppPreferences prefStore;
    ApiClient apiClient;

    private final sectionadapter.SectionAdapter adapter = new sectionadapter.SectionAdapter();
    /**
     * Built in a field initializer, before the fragment is created or attached. The section stores
     * the fragment and calls getActivity on it only when view holders are made.
     */
    private final ArtistSection artistSection = new ArtistSection(this, Collections.<Artist>emptyList());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectArtistsFragment(this);
        // The section is added here, once per fragment, not per view, so recreating the view does
        // not add it twice.
        adapter.addSection(artistSection);
        musicStore.getArtists()
                .compose(this.<List<Artist>>bindToLifecycle())
                .subscribe(new ArtistsLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_page, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.library_page_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private class ArtistsLoadedAction implements Action1<List<Artist>> {

        @Override
        public void call(List<Artist> artists) {
            artistSection.setData(artists);
            adapter.notifyDataSetChanged();
        }
    }
}
