package com.fenlero.pamusicplayer.view;

import android.support.v7.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import sectionadapter.SectionAdapter;

/**
 * A section adapter that serves the fast scroller: the letter and the row height come from the
 * section that holds the row, when that section provides them.
 */
public class SectionedAdapter extends SectionAdapter
        implements FastScrollRecyclerView.SectionedAdapter, FastScrollRecyclerView.MeasurableAdapter {

    /**
     * These are kept in the same order as the sections passed to the superclass. Positions and
     * view types below are counted against this list.
     */
    private final List<Section> sections = new ArrayList<>();

    @Override
    public void addSection(Section section) {
        sections.add(section);
        super.addSection(section);
    }

    @Override
    public String getSectionName(int position) {
        // Each section's row count is taken off the position until the position falls inside a
        // section. For example, with sizes 3 and 5, position 4 is row 1 of the second section.
        for (Section section : sections) {
            if (position < section.getData().size()) {
                return section instanceof FastScrollRecyclerView.SectionedAdapter
                        ? ((FastScrollRecyclerView.SectionedAdapter) section).getSectionName(position)
                        : "";
            }
            position -= section.getData().size();
        }
        // A position past the last row gets no letter rather than an error.
        return "";
    }

    /**
     * The view type is the section's index.
     */
    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, int viewType) {
        // A view type outside 0 to sections - 1 throws IndexOutOfBoundsException. The section gets
        // the same value, its own index, and a section that cannot measure reports a height of 0.
        Section section = sections.get(viewType);
        return section instanceof FastScrollRecyclerView.MeasurableAdapter
                ? ((FastScrollRecyclerView.MeasurableAdapter) section).getViewTypeHeight(recyclerView, viewType)
                : 0;
    }
}
