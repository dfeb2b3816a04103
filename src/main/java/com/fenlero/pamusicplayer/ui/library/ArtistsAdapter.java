/*
 * Shows a list of artists, one inflated fragment_layout row each, with the artist name and a
 * thumbnail that Glide loads from the item's image URL. The caller owns the TrackItem list and
 * passes it in by reference, and the adapter only reads it. The caller's later changes to that
 * list appear once the caller calls a notify method. RecyclerView calls onCreateViewHolder, which
 * attaches one click listener per holder, and then onBindViewHolder for each visible position. A
 * click goes to the supplied listener with the holder's current adapter position.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.List;

public class ArtistsAdapter extends RecyclerView.Adapter {

    private List<TrackItem> items;
    private Context context;
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ArtistViewHolder. viewType is
        // ignored, so there is a single row kind.
        bindArtistViewHolder((ArtistViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArtistViewHolder(parent, viewType);
    }

    public ArtistsAdapter(Context context, List<TrackItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public ArtistViewHolder createArtistViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_layout, parent, false);
        final ArtistViewHolder viewHolder = new ArtistViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is built. A
                // holder that has been recycled onto another row therefore reports the row it
                // shows now.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    public void bindArtistViewHolder(ArtistViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount() minus one, so this get stays in
        // range while the list is unchanged between notify calls.
        TrackItem item = items.get(position);

        // artist: name
        holder.artistName.setText(item.getName());

        // artist: thumbnail image
        Glide.with(holder.thumbnail.getContext()).load(item.getImageUrl())
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the name and thumbnail views once per inflated row, so binding only sets their
     * contents.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        private TextView artistName;
        private ImageView thumbnail;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            artistName = (TextView) itemView.findViewById(R.id.artistName);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
    }
}
