package com.fenlero.pamusicplayer.ui.section;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Collections;

import sectionadapter.SectionAdapter;
import sectionadapter.SectionViewHolder;

/**
 * Added last to the songs page's adapter as a section. It has no rows of its own, so the page
 * shows only its other sections (and no rows at all for an empty library).
 */
public class HeaderDecoration extends SectionAdapter.Section<Object> {

    public HeaderDecoration(Activity activity) {
        // Always empty, so the adapter never asks this section for a row.
        super(Collections.emptyList());
    }

    @Override
    public SectionViewHolder<Object> createViewHolder(SectionAdapter adapter, ViewGroup parent) {
        // Not reached while the data stays empty.
        throw new UnsupportedOperationException("HeaderDecoration has no rows");
    }
}
