package com.fenlero.pamusicplayer.ui.search;

import android.support.v7.widget.SearchView;

/**
 * Passes every change of the query field to the search screen's view model.
 */
final class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final SearchViewModel viewModel;

    SearchQueryListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // The query was searched as it was typed
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView takes no action of its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke, including clearing the field, replaces the query.
        viewModel.setSearchQuery(newText);
        return true;
    }
}
