/*
 * Shows the current top-artists chart in a two-column grid, backed by a local artist table. On
 * start the grid is filled from the table. If the table is empty and the network preference allows
 * a connection, ArtistsChartTask queues a JSON request. The response empties the table, inserts
 * each parsed artist and then calls loadArtists to rebuild the list from the table. A
 * pull-to-refresh repeats the fetch, and the grid only ever shows what loadArtists read back from
 * the database, never the response directly.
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
import android.view.View;
import android.widget.LinearLayout;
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
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity;
import com.fenlero.pamusicplayer.utils.NetworkUtils;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the swipe layout's refresh listener, so onRefresh is the pull-to-refresh
 * handler.
 */
public class TopArtistsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Views and Widgets
    RecyclerView recyclerView;
    RecommendedArtistsAdapter adapter;
    /**
     * Refilled only by loadArtists and cleared by a successful chart response; click positions
     * index into it, so its order is ascending database-key order.
     */
    List<TrackItem> artists;
    LinearLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar progressBar;

    // Preferences and local storage
    AppPreferences connectionSettings;
    MusicDatabaseHelper artistStore;

    /**
     * Scratch fields overwritten for each chart entry while parsing; artistImage falls back to an
     * empty string when no third image entry exists.
     */
    private String artistName;
    private String artistImage;

    /**
     * Keys in the same order as artists, so index n here is the database key of artists.get(n);
     * rebuilt on every loadArtists.
     */
    private ArrayList<Integer> artistIds;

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
        artistStore = new MusicDatabaseHelper(this);

        artists = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        recyclerView.setHasFixedSize(true);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new RecommendedArtistsAdapter(this, artists, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes artists, which loadArtists keeps in ascending database-key
                // order.
                String artistName = artists.get(position).getName();

                // Pass artist name to ArtistDetailsActivity
                Intent intent = new Intent(TopArtistsActivity.this, ArtistDetailsActivity.class);
                intent.putExtra("Artist Name", artistName);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

        // Fills the grid from the table at once, before the posted check below runs.
        loadArtists();

        swipeRefresh.setOnRefreshListener(this);

        // Load stored artists, or fetch the chart when none are stored
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the view is attached; the spinner is cleared here and
                // turned back on by the task's onPreExecute when a fetch starts.
                swipeRefresh.setRefreshing(false);

                // Stored artists take precedence, so the network is used at start only when the
                // table is empty, and a restart shows the last saved chart until the user pulls to
                // refresh.
                if (artistStore.hasArtists()) {
                    loadArtists();
                } else if (NetworkUtils.hasConnection(TopArtistsActivity.this, connectionSettings.getNetworkPreference())) {
                    new ArtistsChartTask().execute();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // Empty table and no allowed connection: the empty-state layout replaces the
                    // grid.
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);

                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the start-up check, a refresh refetches whenever a connection is allowed,
        // replacing whatever is stored.
        if (NetworkUtils.hasConnection(TopArtistsActivity.this, connectionSettings.getNetworkPreference())) {
            // Fetching the chart and stuff happens here
            new ArtistsChartTask().execute();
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

        // Nulled so a chart response arriving after destruction skips the adapter update, which is
        // guarded by adapter != null.
        recyclerView = null;
        adapter = null;
    }

    /**
     * Rebuilds artists and artistIds from the table. The map is copied into a TreeMap so keys come
     * out ascending; for stored keys 7, 3 and 12 the grid shows 3, 7, 12 in that order. Each
     * entry's first string is taken as the name, and every item gets the same placeholder drawable
     * rather than its stored image.
     */
    private void loadArtists() {
        artists.clear();

        HashMap<Integer, ArrayList<String>> artistsHashMap = artistStore.getAllArtists();

        artistIds = new ArrayList<>();
        Map<Integer, ArrayList<String>> sortedArtists = new TreeMap<>(artistsHashMap);

        for (int i : sortedArtists.keySet()) {
            TrackItem artistItem = new TrackItem();

            ArrayList<String> artistInfo = sortedArtists.get(i);

            String artistName = artistInfo.get(0);
            artistItem.setName(artistName);

            // getIdentifier returns 0 when no drawable named player exists, and that 0 is then set
            // as the image resource.
            int placeholderId = getResources().getIdentifier("player", "drawable", this.getPackageName());
            artistItem.setImageResource(placeholderId);
            artists.add(artistItem);

            artistIds.add(i);
        }

        // Null only after onDestroy has cleared it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner class so it can reach the activity's views, fields and loadArtists. doInBackground
     * only builds and queues a request and returns. onPostExecute therefore runs right after
     * queuing, not after the response, and the progress bar stays visible until a listener hides
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private class ArtistsChartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            swipeRefresh.setRefreshing(true);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Asks for the top-artists chart with format=json, which the JsonObjectRequest below
            // parses into a JSONObject.
            String urlArtists = "http://ws.audioscrobbler.com/2.0/?method=chart" +
                    ".gettopartists&api_key=" + "YOUR_LASTFM_API_KEY" + "&format=json";

            JsonObjectRequest jsonReq = new JsonObjectRequest(
                    Method.GET, urlArtists, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("ContentValues", response.toString());

                    try {
                        JSONObject artistObj = response.getJSONObject("artists");

                        // Expects a response shaped like { "artists": { "artist": [ ... ] } }. Any
                        // other shape is caught below, and the stored artists are kept.
                        JSONArray artistArray = artistObj.getJSONArray("artist");

                        // The list and the table are emptied once the chart is found.
                        artists.clear();

                        // We delete the DB content here also, for every fresh call
                        artistStore.resetArtistTable();

                        // Each entry has its own try. A missing name or a missing image array
                        // throws before insertArtist and skips just that artist, while a short
                        // image array only blanks the image.
                        for (int i = 0; i < artistArray.length(); i++) {
                            try {
                                JSONObject artist = (JSONObject) artistArray.get(i);
                                artistName = artist.getString("name");

                                // Now getting the JSON array for the artworks
                                JSONArray imageArray = artist.getJSONArray("image");
                                // Taken from element 2, the third entry, of the image array. If
                                // there are fewer entries, the exception is caught and the artist
                                // is still inserted, without an image.
                                try {
                                    // Array element 2 is used as the artist image
                                    JSONObject imageObj = (JSONObject) imageArray.get(2);
                                    artistImage = imageObj.getString("#text");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    artistImage = "";
                                }

                                // Inserting new artist into the DB
                                artistStore.insertArtist(artistName, artistImage);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Notifying the adapter that the data changed
                    if (adapter != null) {
                        // Reflects the list cleared above; loadArtists then refills it from the
                        // freshly written table and notifies again.
                        adapter.notifyDataSetChanged();
                        loadArtists();
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Nothing is cleared on error, so the grid keeps the stored artists; only the
                    // loading indicators are turned off.
                    VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                    progressBar.setVisibility(View.GONE);

                    swipeRefresh.setRefreshing(false);
                }
            });

            // Adding request to the queue
            JockeyApplication.getRequestQueue().add(jsonReq);
            // Returns as soon as the request is queued; the listeners above handle the result
            // later.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs once the request is queued, so the spinner stops before the chart arrives.
            swipeRefresh.setRefreshing(false);
        }

    }
}
