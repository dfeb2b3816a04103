/*
 * Shows the top-tracks chart as a single-column list backed by a local track table, and lets each
 * row be added to or removed from favorites through a popup menu. Start-up and refresh follow one
 * path: loadTracks fills the list from the table. If the table is empty and a connection is
 * allowed, TracksChartTask queues a JSON request. Its response resets the table, inserts each
 * parsed track and reloads the list from the table. Tapping a row opens TrackDetailsActivity with
 * its title and artist. Favorites go through the same MusicDatabaseHelper that stores the chart,
 * keyed by artist and track name.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.utils.NetworkUtils;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.view.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTracksActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Views and Widgets
    RecyclerView recyclerView;
    TracksAdapter adapter;
    /**
     * Refilled only by loadTracks and cleared by a successful chart response; click and menu
     * positions index into it.
     */
    List<TrackItem> tracks;
    LinearLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;

    // Preferences and local storage
    AppPreferences connectionSettings;
    /**
     * Serves both the chart table (hasTracks, getAllTracks, resetTrackTable, insertTrack) and the
     * favorite checks and writes.
     */
    MusicDatabaseHelper favoriteStore;

    /**
     * Scratch fields overwritten for each chart entry while parsing; artistName and trackImage
     * fall back to empty strings when missing.
     */
    private String trackName;
    private String artistName;
    private String trackImage;

    /**
     * Keys in the same order as tracks, rebuilt on every loadTracks.
     */
    private ArrayList<Integer> trackIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // connectionSettings is never assigned in this class yet is read by the connection checks,
        // so it relies on this inject call having run first.
        JockeyApplication.getComponent(this).inject(this);
        setContentView(R.layout.fragment_categories);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Database settings
        favoriteStore = new MusicDatabaseHelper(this);

        tracks = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        // The divider drawable is looked up but not used

        // Item changes don't alter the RecyclerView's size
        recyclerView.setHasFixedSize(true);
        // One column, so the grid behaves as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new TracksAdapter(this, tracks, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Each item's title holds the track name and its name holds the artist, as set in
                // loadTracks.
                String trackTitle = tracks.get(position).getTitle();
                String artistName = tracks.get(position).getName();

                // Pass track title and artist name to TrackDetailsActivity via intent
                Intent intent = new Intent(TopTracksActivity.this, TrackDetailsActivity.class);
                intent.putExtra("Track Title", trackTitle);
                intent.putExtra("Artist Name", artistName);
                startActivity(intent);
            }
        });

        adapter.setOnTrackMenuListener(new TracksAdapter.OnTrackMenuListener() {
            @Override
            public void onTrackMenuClick(View v, int position) {
                // Captured as final so the menu click listener below can still use them after this
                // callback returns.
                final String artist = tracks.get(position).getName();
                final String track = tracks.get(position).getTitle();

                PopupMenu menu = new PopupMenu(getApplicationContext(), v);
                MenuInflater menuInflater = menu.getMenuInflater();
                menuInflater.inflate(R.menu.instance_favorite, menu.getMenu());

                MenuItem favoriteMenu = menu.getMenu().findItem(R.id.menu_item_favorite);

                // Checked when the menu opens, only to pick the label.
                if (favoriteStore.isFavorite(artist, track)) {
                    // Already a favorite: offer removing it
                    favoriteMenu.setTitle(getString(R.string.action_remove_from_favorite));
                } else {
                    // Not a favorite yet: offer adding it
                    favoriteMenu.setTitle(getString(R.string.action_add_to_favorite));
                }

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @SuppressLint("ShowToast")
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        boolean eventConsumed = false;

                        switch (item.getItemId()) {
                            case R.id.menu_item_favorite:
                                // Checked again on click instead of reusing the label's check, so
                                // the toggle follows the stored state at the moment of the tap.
                                if (favoriteStore.isFavorite(artist, track)) {
                                    // Removing the track from favorites
                                    favoriteStore.deleteFavorite(artist, track);
                                    Toast.makeText(TopTracksActivity.this, "Removed from " +
                                            "favorite", Toast.LENGTH_SHORT).show();
                                } else {
                                    favoriteStore.insertFavorite(artist, track);
                                    Toast.makeText(TopTracksActivity.this, "Added to favorite",
                                            Toast.LENGTH_SHORT).show();
                                }
                                // Only the favorite item is handled; any other id returns false
                                // and leaves the click unconsumed.
                                eventConsumed = true;
                                break;
                        }
                        return eventConsumed;
                    }
                });
                menu.show();
            }
        });

        recyclerView.setAdapter(adapter);

        // Fills the list from the table at once, before the posted check below.
        loadTracks();

        swipeRefresh.setOnRefreshListener(this);

        // Load stored tracks, or fetch the chart when none are stored
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // Posted to run after the view is attached; the spinner is cleared here and turned
                // back on by onPreExecute when a fetch starts.
                swipeRefresh.setRefreshing(false);

                // Stored tracks take precedence, so the chart is fetched at start only when the
                // table is empty.
                if (favoriteStore.hasTracks()) {
                    loadTracks();
                } else if (NetworkUtils.hasConnection(TopTracksActivity.this, connectionSettings.getNetworkPreference())) {
                    new TracksChartTask().execute();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // No stored tracks and no allowed connection: the empty-state layout replaces
                    // the list.
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);

                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh refetches whenever a connection is allowed, replacing the stored chart.
        if (NetworkUtils.hasConnection(TopTracksActivity.this, connectionSettings.getNetworkPreference())) {
            // Fetching the chart and stuff happens here
            new TracksChartTask().execute();
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

        } else {
            swipeRefresh.setRefreshing(false);

            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulled so a late chart response skips its UI update, which checks adapter != null.
        recyclerView = null;
        adapter = null;
    }

    /**
     * Rebuilds tracks and trackIds from the table. Copying into a TreeMap sorts by key, so stored
     * keys 4, 1 and 9 appear as rows 1, 4, 9. Each entry's first string becomes the title and the
     * second the artist name; no image is set on the item.
     */
    private void loadTracks() {
        tracks.clear();

        HashMap<Integer, ArrayList<String>> tracksHashMap = favoriteStore.getAllTracks();

        trackIds = new ArrayList<>();
        Map<Integer, ArrayList<String>> sortedTracks = new TreeMap<>(tracksHashMap);

        for (int i : sortedTracks.keySet()) {
            TrackItem trackItem = new TrackItem();

            ArrayList<String> trackInfo = sortedTracks.get(i);

            String trackName = trackInfo.get(0);
            String artistName = trackInfo.get(1);

            trackItem.setTitle(trackName);
            trackItem.setName(artistName);
            tracks.add(trackItem);

            trackIds.add(i);
        }

        // Null only after onDestroy has cleared it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean eventConsumed = false;

        // The toolbar's up arrow, enabled in onCreate, closes the activity; any other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                eventConsumed = true;
                break;
            default:
                eventConsumed = super.onOptionsItemSelected(item);
        }
        return eventConsumed;
    }

    /**
     * Inner class so it can reach the activity's views, fields and loadTracks. doInBackground only
     * builds and queues a request, so onPostExecute runs right after queuing, not after the
     * response. The progress bar stays until a listener hides it.
     */
    @SuppressLint("StaticFieldLeak")
    private class TracksChartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            swipeRefresh.setRefreshing(true);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Asks for the top-tracks chart with format=json, parsed by the JsonObjectRequest
            // below.
            String urlTracks = "http://ws.audioscrobbler.com/2.0/?method=chart" +
                    ".gettoptracks&api_key=" + "YOUR_LASTFM_API_KEY" + "&format=json";

            JsonObjectRequest jsonReq = new JsonObjectRequest(
                    Method.GET, urlTracks, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("ContentValues", response.toString());

                    try {
                        JSONObject trackObj = response.getJSONObject("tracks");
                        // Expects a response shaped like { "tracks": { "track": [ ... ] } }. Any
                        // other shape is caught below, and the stored tracks are kept.
                        JSONArray trackArray = trackObj.getJSONArray("track");

                        // The list and the table are emptied once the chart is found.
                        tracks.clear();

                        // We delete the DB content here also, for every fresh call
                        favoriteStore.resetTrackTable();

                        // Each entry has its own try. A missing name or a missing image array
                        // throws before insertTrack and skips that track, while a missing artist
                        // or a short image array only blanks that field.
                        for (int i = 0; i < trackArray.length(); i++) {
                            try {
                                JSONObject track = (JSONObject) trackArray.get(i);
                                // These are fields, so each value lasts until the next entry
                                // overwrites it; an entry without an artist stores an empty
                                // artist, not the previous entry's.
                                trackName = track.getString("name");

                                // A missing artist object is caught here, so the track is still
                                // stored, without an artist name.
                                try {
                                    JSONObject artistObj = track.getJSONObject("artist");
                                    artistName = artistObj.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    artistName = "";
                                }

                                // Now getting the JSON array for the artworks
                                JSONArray imageArray = track.getJSONArray("image");
                                // Taken from element 2, the third entry, of the image array. If
                                // there are fewer entries, the exception is caught and the track
                                // is still inserted, without an image.
                                try {
                                    // Array element 2 is used as the track image
                                    JSONObject imageObj = (JSONObject) imageArray.get(2);
                                    trackImage = imageObj.getString("#text");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    trackImage = "";
                                }

                                // Inserting new track into the DB
                                favoriteStore.insertTrack(artistName, trackName, trackImage);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Notifying the adapter that the data changed
                    if (adapter != null) {
                        // Reflects the list cleared above; loadTracks then refills it from the
                        // freshly written table and notifies again.
                        adapter.notifyDataSetChanged();
                        loadTracks();
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Nothing is cleared on error, so the stored tracks stay on screen; only the
                    // loading indicators are turned off.
                    VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                    progressBar.setVisibility(View.GONE);

                    swipeRefresh.setRefreshing(false);
                }
            });

            // Adding request to the queue
            JockeyApplication.getRequestQueue().add(jsonReq);
            // Returns once the request is queued; the listeners above handle the result later.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs right after queuing, so the spinner stops before the chart arrives.
            swipeRefresh.setRefreshing(false);
        }

    }
}
