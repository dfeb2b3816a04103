/*
 * RecyclerView adapter that shows a list of TrackItems as cells with a title and a thumbnail. The
 * untyped onCreateViewHolder and onBindViewHolder overrides delegate to typed versions. Each
 * cell's click is reported to the supplied OnItemClickListener with the holder's current adapter
 * position, and the listener looks up the item itself.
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
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.model.item.TrackItem;

import java.util.List;

public class RecommendationAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TrackItem> items;
    /**
     * Package-visible and read on every click, so it must be non-null while cells can be clicked,
     * or the click throws NullPointerException.
     */
    OnItemClickListener itemClickListener;

    // Untyped adapter callbacks forward to the typed versions below
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRecommendationViewHolder is the only place holders are
        // made.
        onBindViewHolder((RecommendationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendationViewHolder(parent, viewType);
    }


    public class RecommendationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView thumbnailView;

        public RecommendationViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

    public RecommendationAdapter(Context context, List<TrackItem> items, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;

    }

    public RecommendationViewHolder createRecommendationViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recommendation_grid_layout, parent, false);

        final RecommendationViewHolder viewHolder = new RecommendationViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, not at bind time, so it reflects moves
                // made since binding; it is RecyclerView.NO_POSITION (-1) while a layout is
                // pending.
                itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });

        return viewHolder;
    }

    public void onBindViewHolder(RecommendationAdapter.RecommendationViewHolder holder, int position) {
        TrackItem item = items.get(position);
        // Both views are overwritten on every bind because holders are recycled between positions.
        holder.thumbnailView.setImageResource(item.getImageResource());
        holder.titleView.setText(item.getTitle());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
