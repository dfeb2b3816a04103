/*
 * Shows the top artists chart in a single-column list backed by a local database cache. On view
 * creation the list is first filled from the cache. After the view is posted, the cache is either
 * reloaded or, when it is empty, the chart is requested from a web service through Volley. A
 * successful response clears the cache table, inserts one row per parsed artist and rebuilds the
 * list from the table, so the list is always read back from the database. Pulling to refresh
 * requests the chart again, and tapping an artist opens VideoActivity with that artist's name.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.view.DividerItemDecoration;
import com.fenlero.pamusicplayer.youtube.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopArtistsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    AppPreferences prefStore;

    RecyclerView recyclerView;

    ArtistsAdapter adapter;
    List<TrackItem> items;

    /**
     * The database helper that stores fetched artists; it is created anew each time the view is
     * created.
     */
    MusicDatabaseHelper artistCache;
    private SwipeRefreshLayout refreshLayout;
    private String currentArtistName, currentArtistImage;
    /**
     * Parallel to items: entry i holds the cache id of the artist shown at position i.
     */
    private ArrayList<Integer> artistIds;

    public TopArtistsFragment() {
        // Required empty public Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.top_album_fragment, container, false);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The helper must exist before loadCachedArtists below reads from it.
        artistCache = new MusicDatabaseHelper(getContext());
        items = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setHasFixedSize(true);
        // A grid with one column lays rows out as a plain list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this.getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new ArtistsAdapter(getContext(), items, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String artistName = items.get(position).getName();

                Intent intent = new Intent(getContext(), VideoActivity.class);
                // The tapped artist's name is passed under the "Genre Title" key.
                intent.putExtra("Genre Title", artistName);
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(adapter);

        // Fills the shared list from the cache at once. The adapter already holds this same list
        // object, so cached rows show up on the first layout.
        loadCachedArtists();
        refreshLayout.setOnRefreshListener(this);
        // The runnable runs after the view is attached, and it first turns the refresh spinner
        // off.
        refreshLayout.post(new Runnable() {
                               @Override
                               public void run() {
                                   refreshLayout.setRefreshing(false);
                                   // A non-empty cache is reloaded and shown; only an empty cache
                                   // triggers a network request here.
                                   if (artistCache.hasArtists()) {
                                       loadCachedArtists();
                                       adapter.notifyDataSetChanged();
                                   } else {
                                       loadTopArtists();

                                   }
                               }
                           }
        );

        return view;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always goes to the network, even when the cache has artists.
        loadTopArtists();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        recyclerView = null;
        adapter = null;
    }

    private void loadTopArtists() {
        // The spinner is turned off again in both the success and the error callback.
        refreshLayout.setRefreshing(true);
        String url = ("http://ws.audioscrobbler.com/2.0/" +
                "?method=chart.gettopartists&api_key=YOUR_LASTFM_API_KEY&format=json");

        // Making fresh volley request and getting json
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("ContentValues", response.toString());
                try {
                    // The body is expected to hold an "artists" object with an "artist" array. If
                    // either is missing, the exception skips to the outer catch and nothing is
                    // cleared.
                    JSONObject artistsObj = response.getJSONObject("artists");
                    JSONArray jsonArray = artistsObj.getJSONArray("artist");
                    // Both the list and the table are cleared once the chart is found, so a
                    // malformed body leaves the cached artists in place.
                    items.clear();
                    artistCache.resetArtistTable();
                    // Each entry is handled on its own, so a malformed entry is skipped by the
                    // inner catch while the rest are still stored.
                    for (int i = 0; i < jsonArray.length(); i++) {
                            // Parsing json object response
                            try {
                                JSONObject artist = (JSONObject) jsonArray.get(i);
                                // These fields carry over between loop turns. If the image lookup
                                // fails, the artist is stored without an image.
                                currentArtistName = artist.getString("name");
                                JSONArray imageArray = artist.getJSONArray("image");

                                try {
                                    // Index 2 picks the third entry of the image array; a shorter
                                    // array throws here.
                                    JSONObject imageObj = (JSONObject) imageArray.get(2);
                                    currentArtistImage = imageObj.getString("#text");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    currentArtistImage = "";
                                }

                                // Each parsed artist becomes one row in the cache table.
                                artistCache.insertArtist(currentArtistName, currentArtistImage);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                // Runs after every successful response, even when parsing failed, so the list
                // always mirrors whatever the table holds.
                loadCachedArtists();
                // data has changed, notify the recyclerView to refresh
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.setRefreshing(false);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the table and the list stay as they were.
                VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                refreshLayout.setRefreshing(false);
            }
        });

        // Adding request to volley request queue
        JockeyApplication.getRequestQueue().add(jsonReq);
    }

    private void loadCachedArtists() {
        TrackItem item;
        // Clearing first means repeated calls replace the list rather than append duplicates.
        items.clear();

        // Rebuild the list from the cached artists, ordered by id
        HashMap<Integer, ArrayList<String>> artistEntries = artistCache.getAllArtists();
        // Rebuilt on every call so it stays index-aligned with items.
        artistIds = new ArrayList<>();

        // The TreeMap orders entries by ascending id: ids 7, 3 and 5 come out as 3, 5, 7.
        Map<Integer, ArrayList<String>> map = new TreeMap<>(artistEntries);
        Set<Integer> sortedIds = map.keySet();
        Iterator<Integer> idIterator = sortedIds.iterator();
        while (idIterator.hasNext()) {
            item = new TrackItem();
            int artistId = idIterator.next();
            ArrayList<String> values = map.get(artistId);
            // Each cached entry holds the name at index 0 and the image URL at index 1.
            item.setName(values.get(0));
            item.setImageUrl(values.get(1));
            items.add(item);
            artistIds.add(artistId);
        }
    }
}
