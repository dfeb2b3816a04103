/*
 * Lists tracks similar to the one named by the fragment arguments in a single-column RecyclerView,
 * and a click opens TrackDetailsActivity for the chosen track. The fragment owns the tracks list
 * and passes it to the adapter; loadSimilarTracks refills it from the database and callers then
 * notify the adapter. On first display a posted runnable uses stored rows if there are any, or
 * else, when the network check passes, starts an AsyncTask that queues a JSON request. The
 * response handler inserts each similar track into the database and reloads the list from there,
 * so the list shows database rows and never the parsed response directly.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter.SimilarTracksAdapter;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.model.SimilarTrack;
import com.fenlero.pamusicplayer.utils.NetworkUtils;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.view.DividerItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimilarTrackFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private String artistName;
    private String trackName;
    /**
     * Scratch values written for each item of the response loop just before that item is inserted.
     */
    private String similarTrackName;
    private String similarArtistName;
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to the adapter and refilled in place by loadSimilarTracks; it is not replaced after
     * onCreateView.
     */
    List<SimilarTrack> tracks;
    SimilarTracksAdapter adapter;
    /**
     * Database keys of the loaded rows, at the same positions as their entries in tracks; rebuilt
     * on each load.
     */
    private ArrayList<Integer> similarTrackIds;

    @Inject
    AppPreferences appSettings;
    /**
     * Not injected; built in onCreateView, so it is null until the view is created.
     */
    MusicDatabaseHelper trackDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appSettings, which the posted runnable reads for the mobile-network check.
        JockeyApplication.getComponent(this).inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.similar_track_fragment, container, false);
        trackDatabase = new MusicDatabaseHelper(getActivity());
        artistName = getArguments().getString("artistName");
        trackName = getArguments().getString("trackName");
        tracks = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setHasFixedSize(true);

        // A span count of 1 lays the grid out as one column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SimilarTracksAdapter(this, tracks, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes tracks directly, so tracks must match what the adapter shows;
                // the extras use the keys "Track Title" and "Artist Name", not this fragment's
                // argument keys.
                String trackTitle = tracks.get(position).getTrackName();
                String artistName = tracks.get(position).getArtistName();
                Intent intent = new Intent(getActivity(), TrackDetailsActivity.class);
                intent.putExtra("Track Title", trackTitle);
                intent.putExtra("Artist Name", artistName);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Fills tracks from the database before the first layout; with nothing stored the list
        // stays empty.
        loadSimilarTracks(trackName, artistName);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs after onCreateView returns; when rows exist it loads them a second time and
        // notifies the adapter.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);

                // Use the stored similar tracks if there are any, otherwise fetch them
                if (trackDatabase.similarTrackExists(trackName, artistName)) {
                    loadSimilarTracks(trackName, artistName);
                    adapter.notifyDataSetChanged();
                    Log.d("qwer", "get");
                } else if (NetworkUtils.isNetworkAvailable(getActivity(), appSettings.useMobileNetwork())) {
                    SimilarTrackFragment.SimilarTracksTask task = new SimilarTracksTask();
                    task.execute();
                    Log.d("qwer", "fetch");
                }
            }
        });
        return rootView;
    }

    @Override
    public void onRefresh() {
        // A pull only stops the spinner; nothing is reloaded.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Refills the adapter's list in place with every stored similar track for the given track, in
     * ascending key order. Callers must notify the adapter themselves.
     */
    public List<SimilarTrack> loadSimilarTracks(String trackTitle, String artistName) {
        // Clearing first keeps repeated calls from appending the same rows twice.
        tracks.clear();

        // Each value is a two-element list read below as index 0 the track name and index 1 the
        // artist name.
        HashMap<Integer, ArrayList<String>> similarTracks = trackDatabase.getSimilarTracks(trackTitle, artistName);
        similarTrackIds = new ArrayList<>();
        // Copying into a TreeMap orders the entries by key, e.g. keys {7, 2, 5} give rows in the
        // order 2, 5, 7; the HashMap alone gives no set order.
        Map<Integer, ArrayList<String>> map = new TreeMap<Integer, ArrayList<String>>(similarTracks);
        Set<Integer> keys = map.keySet();
        Iterator<Integer> iterator = keys.iterator();
        while(iterator.hasNext()) {
            SimilarTrack track = new SimilarTrack();

            Integer key = iterator.next();
            ArrayList<String> value = map.get(key);

            String name = value.get(0);
            String artist = value.get(1);
            Log.d("qwer", name);
            track.setTrackName(name);
            track.setArtistName(artist);
            tracks.add(track);
            similarTrackIds.add(key);
        }
        swipeRefreshLayout.setRefreshing(false);

        // Returns the field itself, the same list that was refilled.
        return tracks;
    }

    /**
     * doInBackground only queues the request; the inserts and the reload happen later in the
     * listener.
     */
    private class SimilarTracksTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner turned on here is turned off by loadSimilarTracks, or by the error
            // listener when the request fails.
            swipeRefreshLayout.setRefreshing(true);
        }
        @Override
        protected Void doInBackground(Void... voids) {

            String artistQuery;
            String trackQuery;
            // UTF-8 encoding keeps separators out of the query, e.g. "A/B" becomes "A%2FB"; if
            // encoding fails the raw names are used.
            try {
                artistQuery = URLEncoder.encode(String.valueOf(artistName), "UTF-8");
                trackQuery = URLEncoder.encode(String.valueOf(trackName), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                artistQuery = artistName;
                trackQuery = trackName;
            }
            // Asks the track.getsimilar method for a JSON reply built from the two encoded values.
            final String SIMILAR_URL = "http://ws.audioscrobbler.com/2.0/?method=track.getsimilar&api_key=YOUR_LASTFM_API_KEY&artist="+artistQuery+"&track="+trackQuery+"&format=json";
                JsonObjectRequest similarTracksRequest = new JsonObjectRequest(Request.Method.GET, SIMILAR_URL, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d("ContentValues", response.toString());
                                Log.d("qwer", response.toString());
                                try {
                                    // A response without "similartracks" or its "track" array
                                    // skips every insert but still reaches the reload below.
                                    JSONObject similarTracks = response.getJSONObject("similartracks");

                                    JSONArray results = similarTracks.getJSONArray("track");

                                    // Each item has its own try, so a malformed item is skipped
                                    // and the rest are still inserted.
                                    for (int i = 0; i < results.length(); i++) {
                                        try {
                                            JSONObject track = (JSONObject) results.get(i);
                                            similarTrackName = track.getString("name");
                                            try {
                                                JSONObject artist = track.getJSONObject("artist");
                                                similarArtistName = artist.getString("name");
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }

                                            Log.d("qwer", "inseting");
                                            // Stores each similar pair against the source artist
                                            // and track; the returned message is only logged.
                                            String message = trackDatabase.insertSimilarTrack(artistName, trackName, similarArtistName, similarTrackName);
                                            Log.d("qwer", "track info2 "  +message);

                                        } catch (JSONException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Placed after the try blocks, so the list is reloaded from the
                                // database whether parsing succeeded or not.
                                if(adapter!=null) {
                                    loadSimilarTracks(trackName, artistName);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                        Log.d("qwer", "Error: " + error.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

            // Adding request to request queue
            JockeyApplication.getInstance().addToRequestQueue(similarTracksRequest);
            // Nothing to return; the outcome arrives through the listeners.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
