/*
 * Shows genre tiles inflated from fragment_category_grid_layout, the same layout the categories
 * grid uses, each with a title and an image set from a drawable resource id. The constructor takes
 * an Activity rather than a plain Context, and the item list stays owned by the caller. Each
 * holder gets one click listener when it is created, and that listener forwards the holder's
 * current position to the supplied OnItemClickListener.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter {

    private List<TrackItem> items;
    private Activity activity;
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // GenreViewHolder is the only holder type created, so the cast always matches.
        bindGenreViewHolder((GenreViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGenreViewHolder(parent, viewType);
    }

    public GenresAdapter(Activity activity, List<TrackItem> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public GenreViewHolder createGenreViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_category_grid_layout, parent, false);
        final GenreViewHolder viewHolder = new GenreViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time, so it follows the holder after recycling.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    public void bindGenreViewHolder(GenreViewHolder holder, final int position) {
        // The item supplies the image resource id and the title for this tile.
        TrackItem item = items.get(position);

        // category: thumbnail image
        holder.thumbnail.setImageResource(item.getImageResource());

        // category: name
        holder.title.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the title and image views found once per inflated tile.
     */
    public class GenreViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView thumbnail;

        public GenreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
    }
}
