package sectionadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the small section-based RecyclerView adapter library that no registry serves.
 * The adapter shows its sections one after another, in the order they were added; each section
 * is a list of items that makes its own view holders and ids.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    // The index of the section that holds an adapter position
    private int sectionIndex(int position) {
        int index = 0;
        while (position >= sections.get(index).getData().size()) {
            position -= sections.get(index).getData().size();
            index++;
        }
        return index;
    }

    // The adapter position of a section's first row
    private int sectionStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += sections.get(i).getData().size();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        return sectionStart(sections.size());
    }

    // Each section has its own view type: its index
    @Override
    public int getItemViewType(int position) {
        return sectionIndex(position);
    }

    @Override
    public long getItemId(int position) {
        int index = sectionIndex(position);
        return sections.get(index).getId(position - sectionStart(index));
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(viewType).createViewHolder(this, parent);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        int index = sectionIndex(position);
        int sectionPosition = position - sectionStart(index);
        holder.bind(sections.get(index).get(sectionPosition), sectionPosition);
    }

    /**
     * One section of rows, one row per item of its list.
     */
    public static abstract class Section<T> {

        private List<T> data;

        public Section(List<T> data) {
            this.data = data;
        }

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }

        public T get(int position) {
            return data.get(position);
        }

        // The stable id of a row; by default its position in the section
        public int getId(int position) {
            return position;
        }

        public abstract SectionViewHolder<T> createViewHolder(SectionAdapter adapter, ViewGroup parent);
    }
}
