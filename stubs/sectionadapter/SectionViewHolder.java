package sectionadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the row view holder of the section adapter library that no registry serves:
 * SectionAdapter binds each row's item and its position in the section.
 */
public abstract class SectionViewHolder<T> extends RecyclerView.ViewHolder {

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
