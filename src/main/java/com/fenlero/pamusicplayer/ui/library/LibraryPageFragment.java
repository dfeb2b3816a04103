/*
 * Shows the song library in a fast-scroll list. onCreate subscribes to the repository's songs,
 * which arrive through SongsLoadedConsumer into setSongs, while load errors go through
 * SongsLoadErrorConsumer to logLoadError. The songs and the view can be ready in either order, so
 * both setSongs and onCreateView call updateAdapter. It builds the sectioned adapter once both the
 * list view and the songs exist, and later only refreshes the data. onDestroyView clears the
 * view-bound references so that the next view gets a freshly built adapter.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.section.HeaderDecoration;
import com.fenlero.pamusicplayer.ui.section.SongSectionAdapter;
import com.fenlero.pamusicplayer.view.DividerDecoration;
import com.fenlero.pamusicplayer.view.DividerItemDecoration;
import com.fenlero.pamusicplayer.view.SectionedAdapter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import timber.log.Timber;

public class LibraryPageFragment extends BaseFragment {

    MusicStore repository;

    private FastScrollRecyclerView recyclerView;
    private sectionadapter.SectionAdapter adapter;
    private SongSectionAdapter songSectionAdapter;
    private SongSection songSection;
    private List<Song> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills repository, so it must run before the subscription below uses it.
        JockeyApplication.getComponent(this).inject(this);

        repository.getSongs()
                .compose(bindToLifecycle())
                .subscribe(
                        SongsLoadedConsumer.create(this),
                        SongsLoadErrorConsumer.getInstance()
                );
    }


    // Package-private so that SongsLoadedConsumer can deliver the loaded songs
    void setSongs(List<Song> songs) {
        this.songs = songs;
        updateAdapter();
    }

    static void logLoadError(Throwable error) {
        Timber.e(error, "Failed to get new songs");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_page, container, false);

        recyclerView = (FastScrollRecyclerView) view.findViewById(R.id.library_page_list);
        recyclerView.addItemDecoration(new DividerDecoration());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.id.empty_layout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A null adapter defers to updateAdapter, which builds one only if songs have already
        // arrived; if they have not, setSongs builds it later.
        if (adapter == null) {
            updateAdapter();
        } else {
            recyclerView.setAdapter(adapter);
        }

        // getDimension returns pixels as a float and the cast truncates it; only left and right
        // padding are applied, top and bottom stay zero.
        int dp16 = (int) getActivity().getResources().getDimension(R.dimen.global_padding);
        view.setPadding(dp16, 0, dp16, 0);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        adapter = null;
        songSection = null;
    }

    private void updateAdapter() {
        // Does nothing until both exist: the list view from onCreateView and the songs from
        // setSongs.
        if (recyclerView != null && songs != null) {
            // songSection is cleared in onDestroyView, so after a view is recreated this takes the
            // else branch and builds a new adapter, even though songSectionAdapter still holds the
            // old one.
            if (songSection != null && songSectionAdapter != null) {
                songSection.setData(songs);
                songSectionAdapter.setData(songs);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new SectionedAdapter();
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);

                songSection = new SongSection(this, songs);
                songSectionAdapter = new SongSectionAdapter(this, songs);
                adapter.addSection(songSectionAdapter);
                adapter.addSection(songSection);
                adapter.addSection(new HeaderDecoration(getActivity()));
            }
        }
    }
}
