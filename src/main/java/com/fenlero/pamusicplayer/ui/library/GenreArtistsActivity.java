/*
 * Lists one genre's top artists and keeps a copy per genre in the local database. onCreate picks a
 * source: stored artists if any, otherwise a fetch when a connection is available, otherwise the
 * empty layout. fetchArtists sends one GET through the app's shared request queue, and its answer
 * replaces the genre's stored rows. loadArtists then rebuilds the shared list from the database,
 * so the screen shows what is stored rather than the raw reply.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the top artists of one genre (the "Title" extra), stored per genre on the device and
 * fetched from the chart service when none are stored or on a pull to refresh. A tap opens the
 * artist's details.
 */
public class GenreArtistsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    ArtistsAdapter adapter;
    List<TrackItem> artists;
    View emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The injected preferences; their mobile-network setting is passed to every connection check
     * before a fetch.
     */
    AppPreferences connectionSettings;
    MusicDatabaseHelper genreStore;
    /**
     * The genre name from the "Title" extra. It is both the database key for stored artists and
     * the tag sent to the service.
     */
    private String genre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the connection check below, which reads connectionSettings.
        JockeyApplication.getComponent(this).injectGenreArtistsActivity(this);
        setContentView(R.layout.fragment_categories);

        genre = getIntent().getStringExtra("Title");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(genre);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        genreStore = new MusicDatabaseHelper(this);
        artists = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtistsAdapter(this, artists, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(GenreArtistsActivity.this, ArtistDetailsActivity.class);
                intent.putExtra("Artist Name", artists.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);

        if (genreStore.genreArtistExists(genre)) {
            loadArtists();
        } else if (NetworkUtils.hasConnection(this, connectionSettings.useMobileNetwork())) {
            fetchArtists();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.hasConnection(this, connectionSettings.useMobileNetwork())) {
            fetchArtists();
        } else {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(this, R.string.no_internet_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the rows in ascending key order of the stored map, with the artist name at value
     * index 0 and the image URL at index 1. The list is shown and the empty layout hidden even
     * when the map is empty, which gives an empty list rather than the empty layout.
     */
    private void loadArtists() {
        artists.clear();
        for (Map.Entry<Integer, ArrayList<String>> entry
                : new TreeMap<>(genreStore.getGenreArtists(genre)).entrySet()) {
            TrackItem item = new TrackItem();
            item.setName(entry.getValue().get(0));
            item.setImageUrl(entry.getValue().get(1));
            artists.add(item);
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the genre's stored artists with the service's top artists for the genre's tag.
     */
    private void fetchArtists() {
        // Set here as well because the first fetch, from onCreate, does not start from a pull.
        swipeRefresh.setRefreshing(true);
        // The genre is URL-encoded so that a name with spaces or symbols, such as "hip hop",
        // arrives as one tag value.
        String url = "http://ws.audioscrobbler.com/2.0/?method=tag.gettopartists&tag="
                + Uri.encode(genre) + "&api_key=YOUR_LASTFM_API_KEY&format=json";

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ContentValues", response.toString());
                try {
                    JSONArray artistArray = response.getJSONObject("topartists").getJSONArray("artist");
                    // Replaced only once the answer holds the list
                    genreStore.deleteGenreArtists(genre);
                    for (int i = 0; i < artistArray.length(); i++) {
                        JSONObject artist = artistArray.getJSONObject(i);
                        // Element 2 of the image array is the artist image, as in the charts
                        String image = artist.getJSONArray("image").getJSONObject(2).getString("#text");
                        genreStore.insertGenreArtist(artist.getString("name"), image, genre);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. The lines after the catch still stop the
                    // spinner and reload, so the list shows whatever the database holds at that
                    // point, including rows inserted before the error.
                    e.printStackTrace();
                }
                swipeRefresh.setRefreshing(false);
                loadArtists();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                // On a failed request nothing is deleted or reloaded, so the previous rows stay on
                // screen.
                swipeRefresh.setRefreshing(false);
            }
        });

        // The anonymous listeners hold a reference to this activity until the queue delivers an
        // answer or an error.
        JockeyApplication.getRequestQueue().add(jsonReq);
    }
}
