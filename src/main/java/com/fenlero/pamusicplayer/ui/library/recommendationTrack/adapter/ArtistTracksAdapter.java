/*
 * Shows TrackItem rows with artist and track text in a RecyclerView. onCreateViewHolder inflates a
 * row and wires a row click to the OnItemClickListener given at construction. Each
 * ArtistTrackViewHolder wires its menu button to the OnMenuClickListener the adapter held when
 * that holder was made. onBindViewHolder fills the text from the list entry at the position, and
 * getItemCount reads the list's size live, since the list is kept by reference.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistTracksFragment;

import java.util.List;

public class ArtistTracksAdapter extends RecyclerView.Adapter {
    private List<TrackItem> tracks;
    private ArtistTracksFragment fragment;
    OnItemClickListener clickListener;
    String artistName;
    String trackTitle;
    /**
     * Read only when a holder is created. Set it with setMenuClickListener before the RecyclerView
     * builds rows, because holders made earlier keep the listener they captured, even if that was
     * null.
     */
    OnMenuClickListener menuListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ArtistTrackViewHolder;
        // viewType is not used.
        bindTrack((ArtistTrackViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createTrackViewHolder(viewGroup, viewType);
    }

    public interface OnMenuClickListener {
        public abstract void onMenuClick(View view, int position);
    }

    public ArtistTracksAdapter(ArtistTracksFragment fragment, List<TrackItem> tracks, OnItemClickListener clickListener) {
        this.fragment = fragment;
        this.tracks = tracks;
        this.clickListener = clickListener;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuListener = listener;
    }

    public ArtistTrackViewHolder createTrackViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_tracks_rows, parent, false);
        final ArtistTrackViewHolder holder = new ArtistTrackViewHolder(view, menuListener);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during a layout change (NO_POSITION) is skipped; a null clickListener throws.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        return holder;
    }

    public void bindTrack(final ArtistTrackViewHolder viewHolder, int position) {
        TrackItem trackItem = tracks.get(position);
        // These adapter fields are overwritten by every bind, so they hold the last bound row's
        // values, not those of a tapped row.
        artistName = trackItem.getArtistName();
        trackTitle = trackItem.getTrackName();
        viewHolder.artistNameView.setText(artistName);
        viewHolder.trackTitleView.setText(trackTitle);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public class ArtistTrackViewHolder extends RecyclerView.ViewHolder {
        private TextView artistNameView;
        private TextView trackTitleView;
        private ImageView thumbnailView;
        private ImageView menuButton;

        public ArtistTrackViewHolder(View itemView, final OnMenuClickListener listener) {
            super(itemView);
            artistNameView = (TextView) itemView.findViewById(R.id.artistName);
            trackTitleView = (TextView) itemView.findViewById(R.id.trackTitle);
            thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);

            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlike the row click, a missing menu listener is simply ignored. The
                    // position is read at tap time, so a recycled holder reports its current row.
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onMenuClick(v, position);
                        }
                    }
                }
            });
        }

    }

}
