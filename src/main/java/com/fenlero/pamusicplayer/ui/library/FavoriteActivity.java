/*
 * Lists the favourite tracks kept in the local music database as rows of title and artist.
 * onCreate sets up the toolbar, the list and its click handling over an empty track list that the
 * adapter shares. onResume refills that same list from the database each time the screen returns,
 * so it depends on onCreate having created the list, adapter and store. A tap sends the row's
 * title and artist to the track-details screen.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the favourite tracks (title = track, name = artist) in the order they were added. A row
 * tap opens the track's details.
 */
public class FavoriteActivity extends BaseActivity {

    TracksAdapter adapter;
    List<TrackItem> tracks;
    MusicDatabaseHelper favoriteStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectFavoriteActivity(this);
        setContentView(R.layout.fragment_categories);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Favourites are local, so there is nothing to pull
        findViewById(R.id.swipe_refresh_layout).setEnabled(false);

        favoriteStore = new MusicDatabaseHelper(this);
        // The adapter is given this exact list object. Rows update by refilling it in place and
        // calling notifyDataSetChanged; pointing the field at a new list would leave the adapter
        // on the old one.
        tracks = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TracksAdapter(this, tracks, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FavoriteActivity.this, TrackDetailsActivity.class);
                // position indexes the tracks list as onResume last filled it.
                intent.putExtra("Track Title", tracks.get(position).getTitle());
                intent.putExtra("Artist Name", tracks.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here, so a favourite toggled on another screen shows on return
        tracks.clear();
        // Copying into a TreeMap orders the rows by ascending integer key; for example, keys 7, 2,
        // 5 give the rows for 2, 5, 7. Each value needs at least two strings: index 0 is the title
        // and index 1 the artist name.
        for (Map.Entry<Integer, ArrayList<String>> entry
                : new TreeMap<>(favoriteStore.getAllFavorites()).entrySet()) {
            TrackItem item = new TrackItem();
            item.setTitle(entry.getValue().get(0));
            item.setName(entry.getValue().get(1));
            tracks.add(item);
        }
        adapter.notifyDataSetChanged();
    }
}
