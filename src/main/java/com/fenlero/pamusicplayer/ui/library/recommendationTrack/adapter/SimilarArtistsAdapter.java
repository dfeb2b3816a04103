/*
 * Lists ArtistItem names in a RecyclerView. onCreateViewHolder inflates a similar_artist_row and
 * sets a row click that reports the holder's current position to the OnItemClickListener from the
 * constructor. onBindViewHolder writes the name of the list entry at that position into the
 * holder's TextView. The list is kept by reference, and getItemCount reads its size on each call.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.model.ArtistItem;

import java.util.List;

public class SimilarArtistsAdapter extends RecyclerView.Adapter {
    private List<ArtistItem> artists;
    private SimilarArtistsFragment fragment;
    OnItemClickListener clickListener;
    String artistName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createArtistViewHolder only makes SimilarArtistViewHolder.
        bindArtist((SimilarArtistViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createArtistViewHolder(viewGroup, viewType);
    }

    public SimilarArtistsAdapter(SimilarArtistsFragment fragment, List<ArtistItem> artists, OnItemClickListener clickListener) {
        this.fragment = fragment;
        this.artists = artists;
        this.clickListener = clickListener;
    }

    public SimilarArtistViewHolder createArtistViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, leaving RecyclerView to add the row, while parent still supplies
        // its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_artist_row, parent, false);
        final SimilarArtistViewHolder holder = new SimilarArtistViewHolder(view);

        // Set once per holder. The position is looked up at tap time, so recycled rows report
        // their current index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) is not reported; a null clickListener throws.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    public void bindArtist(final SimilarArtistViewHolder viewHolder, int position){
        ArtistItem artist = artists.get(position);
        // Overwritten on every bind, so this field holds the last bound artist rather than the one
        // a user taps.
        artistName = artist.getArtistName();
        viewHolder.artistNameView.setText(artistName);
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public class SimilarArtistViewHolder extends RecyclerView.ViewHolder {
        private TextView artistNameView;

        public SimilarArtistViewHolder(View itemView) {
            super(itemView);
            artistNameView = (TextView)itemView.findViewById(R.id.artistName);
        }

    }
}
