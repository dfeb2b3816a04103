/*
 * Binds a list of TrackItem objects to rows inflated from artist_tracks_rows, with one row per
 * list entry. Click handlers are attached once per view holder in onCreateViewHolder. They look up
 * the row's adapter position when the tap happens, so they still point at the right item after
 * rows move. The list is held by reference, so changes made to it by the owner show only after the
 * owner calls one of the adapter's notify methods.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.List;

/**
 * Lists chart tracks (title = track, name = artist); a row tap goes to the item listener and the
 * menu icon, shown only when a track menu listener is set, goes to that listener.
 */
public class TracksAdapter extends RecyclerView.Adapter {

    private List<TrackItem> items;
    OnItemClickListener listener;
    OnTrackMenuListener menuListener;

    public interface OnTrackMenuListener {
        void onTrackMenuClick(View v, int position);
    }

    public TracksAdapter(Context context, List<TrackItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setOnTrackMenuListener(OnTrackMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.artist_tracks_rows, parent, false);
        final TrackViewHolder viewHolder = new TrackViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the holder was made. It can be
                // RecyclerView.NO_POSITION (-1) while the list is being laid out again, and that
                // value is passed on unchanged.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        View menu = v.findViewById(R.id.song_menu);
        // menuListener is checked when each holder is created, so setOnTrackMenuListener must be
        // called before rows are first built. Holders created while it was null keep the icon
        // hidden even after a listener is set.
        if (menuListener == null) {
            menu.setVisibility(View.GONE);
        } else {
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onTrackMenuClick(v, viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into items, so the list must not shrink without a notify call,
        // or get throws IndexOutOfBoundsException.
        TrackItem item = items.get(position);
        ((TrackViewHolder) holder).trackTitle.setText(item.getTitle());
        ((TrackViewHolder) holder).artistName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {

        private TextView trackTitle;
        private TextView artistName;

        public TrackViewHolder(View itemView) {
            super(itemView);
            trackTitle = (TextView) itemView.findViewById(R.id.trackTitle);
            artistName = (TextView) itemView.findViewById(R.id.artistName);
        }
    }
}
