/*
 * Shows category tiles inflated from fragment_category_grid_layout, each with a title and an
 * image. The image is set from a drawable resource id stored on the item, so nothing is fetched
 * from the network. The caller owns the item list; the adapter only reads it and relies on the
 * caller to notify it of changes. Each holder gets one click listener when it is created, and that
 * listener reports the holder's current position to the supplied OnItemClickListener.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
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

public class CategoriesAdapter extends RecyclerView.Adapter {

    private List<TrackItem> items;
    private Context context;
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CategoryViewHolder instances are created and viewType is ignored, so this cast
        // always matches.
        bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public CategoriesAdapter(Context context, List<TrackItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_category_grid_layout, parent, false);
        final CategoryViewHolder viewHolder = new CategoryViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so a rebound holder reports its
                // current row.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    public void bindCategoryViewHolder(CategoryViewHolder holder, final int position) {
        // The item at this position supplies both the resource id and the name shown on the tile.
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
     * Holds the tile's title and image views, found once when the row is inflated.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView thumbnail;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
    }
}
