/*
 * Shows recommended artists by name only, one row inflated from fragment_recommedation_artists per
 * item. The item list stays owned by the caller and is only read here. As in the other library
 * adapters, each holder gets one click listener when it is created. That listener reports the
 * holder's current adapter position to the supplied OnItemClickListener.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.List;

public class RecommendedArtistsAdapter extends RecyclerView.Adapter {

    private List<TrackItem> items;
    private Activity activity;
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RecommendedArtistViewHolder is ever created, so the cast holds.
        bindRecommendedArtistViewHolder((RecommendedArtistViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendedArtistViewHolder(parent, viewType);
    }

    public RecommendedArtistsAdapter(Activity activity, List<TrackItem> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public RecommendedArtistViewHolder createRecommendedArtistViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_recommedation_artists, parent, false);
        final RecommendedArtistViewHolder viewHolder = new RecommendedArtistViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is evaluated per click, so a rebound holder reports its
                // current row.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    public void bindRecommendedArtistViewHolder(RecommendedArtistViewHolder holder, final int position) {
        // Only the item's name is used; other TrackItem fields are ignored in this row.
        TrackItem item = items.get(position);

        // artist: name
        holder.artistName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the single name view found when the row is inflated.
     */
    public class RecommendedArtistViewHolder extends RecyclerView.ViewHolder {

        private TextView artistName;

        public RecommendedArtistViewHolder(View itemView) {
            super(itemView);
            artistName = (TextView) itemView.findViewById(R.id.artistName);
        }
    }

}
