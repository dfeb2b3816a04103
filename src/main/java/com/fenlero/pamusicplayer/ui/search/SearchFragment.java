/*
 * Builds the search screen's fragment. onCreate has the application component inject the two
 * stores and then builds the view model from them, so injection must come first. onCreateView
 * wraps the results layout in the toolbar layout and makes that toolbar the activity's action bar,
 * and onCreateOptionsMenu puts the query field into it and wires the field to the view model. The
 * view model lives as long as the fragment, not its view, so the query and results outlast a
 * rebuilt view.
 */
package com.fenlero.pamusicplayer.ui.search;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentBaseToolbarBinding;
import com.fenlero.pamusicplayer.databinding.FragmentSearchBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;

/**
 * The search screen's content: a toolbar whose menu holds the query field, over the results.
 * Each change of the query searches again.
 */
public class SearchFragment extends BaseFragment {

    MusicStore musicStore;
    AppDatabase playlistStore;

    private SearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectSearchFragment(this);
        // Without this, onCreateOptionsMenu is never called and no query field appears.
        setHasOptionsMenu(true);
        viewModel = new SearchViewModel(this, musicStore, playlistStore);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to its container.
        FragmentBaseToolbarBinding binding =
                FragmentBaseToolbarBinding.inflate(inflater, container, false);
        FragmentSearchBinding results =
                FragmentSearchBinding.inflate(inflater, binding.fragmentContents, true);
        results.setViewModel(viewModel);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbarContainer.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is hidden, leaving the toolbar to the search field.
        actionBar.setDisplayShowTitleEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search_field).getActionView();
        searchView.setQueryHint(getString(R.string.search_hint));
        // Back from an opened result makes the menu again: the query stays.
        searchView.setQuery(viewModel.getSearchQuery(), false);
        // Expanded at once, rather than shown as a search icon.
        searchView.setIconified(false);
        // Set after setQuery, so filling in the kept query does not send it back to the view
        // model.
        searchView.setOnQueryTextListener(new SearchQueryListener(viewModel));
    }
}
