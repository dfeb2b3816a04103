/*
 * Receives one search's result list and puts it into its section of the shared adapter.
 */
package com.fenlero.pamusicplayer.ui.search;

import java.util.List;

import rx.functions.Action1;
import sectionadapter.SectionAdapter;

/**
 * Shows one search's results in its section of the search screen's list.
 */
final class SearchResultConsumer<T> implements Action1<List<T>> {

    private final SectionAdapter.Section<T> section;
    private final SectionAdapter adapter;

    SearchResultConsumer(SectionAdapter.Section<T> section, SectionAdapter adapter) {
        this.section = section;
        this.adapter = adapter;
    }

    @Override
    public void call(List<T> results) {
        section.setData(results);
        // The whole adapter is refreshed, since a section changing size shifts the rows of every
        // section after it.
        adapter.notifyDataSetChanged();
    }
}
