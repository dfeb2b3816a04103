/*
 * Binds SimilarTrack entries to RecyclerView rows that show artist and track names.
 * onCreateViewHolder inflates similar_track_row and adds a row click that forwards the view and
 * current adapter position to the constructor's OnItemClickListener. onBindViewHolder copies the
 * entry's names into the holder's two TextViews. The list is kept by reference and getItemCount
 * reads its size on each call, so a null list throws.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.model.SimilarTrack;

import java.util.List;

public class SimilarTracksAdapter extends RecyclerView.Adapter {
    private List<SimilarTrack> tracks;
    private SimilarTrackFragment fragment;
    OnItemClickListener clickListener;
    String artistName;
    String trackTitle;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createTrackViewHolder is the only source of holders; viewType is
        // not used.
        bindTrack((SimilarTrackViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createTrackViewHolder(viewGroup, viewType);
    }

    public SimilarTracksAdapter(SimilarTrackFragment fragment, List<SimilarTrack> tracks, OnItemClickListener clickListener) {
        this.fragment = fragment;
        this.tracks = tracks;
        this.clickListener = clickListener;
    }

    public SimilarTrackViewHolder createTrackViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while parent supplies its
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_track_row, parent, false);
        final SimilarTrackViewHolder holder = new SimilarTrackViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during a layout change (NO_POSITION, -1) is skipped; a null listener
                // throws.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    public void bindTrack(SimilarTrackViewHolder viewHolder, int position) {
        SimilarTrack similarTrack = tracks.get(position);
        // Both adapter fields are replaced by each bind and end up holding the names from the last
        // bound row.
        artistName = similarTrack.getArtistName();
        trackTitle = similarTrack.getTrackName();
        viewHolder.artistNameView.setText(artistName);
        viewHolder.trackTitleView.setText(trackTitle);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public class SimilarTrackViewHolder extends RecyclerView.ViewHolder {
        private TextView artistNameView;
        private TextView trackTitleView;

        /**
         * Looks up both TextViews once per holder, so each bind only sets text instead of
         * searching the row again.
         */
        public SimilarTrackViewHolder(View itemView) {
            super(itemView);
            artistNameView = (TextView) itemView.findViewById(R.id.artistName);
            trackTitleView = (TextView) itemView.findViewById(R.id.trackTitle);

        }

    }

}
