/*
 * Lists every genre from MusicStore. The adapter and its single genre section exist from
 * construction, and onCreate adds the section and starts the query. Each result replaces the
 * section's data and redraws the list. onCreateView hands that same adapter to a new RecyclerView,
 * so genres loaded earlier appear as soon as the view is attached.
 */
package com.fenlero.pamusicplayer.ui.library.genre;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Genre;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The library's genres page: one row per genre.
 */
public class GenresFragment extends BaseFragment {

    MusicStore musicStore;

    private final sectionadapter.SectionAdapter adapter = new sectionadapter.SectionAdapter();
    /**
     * Built in a field initializer, before the fragment is created or attached. The section stores
     * the fragment and calls getActivity on it only when view holders are made.
     */
    private final GenreSection genreSection = new GenreSection(this, Collections.<Genre>emptyList());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectGenresFragment(this);
        // The section is added here, once per fragment, not in onCreateView, so recreating the
        // view does not add it twice.
        adapter.addSection(genreSection);
        musicStore.getGenres()
                .compose(this.<List<Genre>>bindToLifecycle())
                .subscribe(new GenresLoadedAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_page, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.library_page_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private class GenresLoadedAction implements Action1<List<Genre>> {

        @Override
        public void call(List<Genre> genres) {
            genreSection.setData(genres);
            adapter.notifyDataSetChanged();
        }
    }
}
