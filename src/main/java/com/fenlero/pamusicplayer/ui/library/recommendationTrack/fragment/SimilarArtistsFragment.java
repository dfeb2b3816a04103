/*
 * Shows artists similar to a given one in a two-column grid. The names are read from the local
 * database and, when none are stored, downloaded from the Last.fm artist.getsimilar endpoint.
 * onCreateView fills the grid at once from stored rows, then posts a check that reloads them or,
 * with a usable network, starts FetchSimilarArtistsTask. Its Volley listener stores each returned
 * name paired with the requested artist and calls populateArtists, which rebuilds the shared
 * artists list in id order before the adapter redraws. Tapping a cell opens ArtistDetailsActivity
 * for the tapped artist.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter.SimilarArtistsAdapter;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.model.ArtistItem;
import com.fenlero.pamusicplayer.utils.NetworkUtils;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimilarArtistsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ContentValues";

    AppPreferences settings;
    MusicDatabaseHelper database;

    /**
     * Backing list handed to the adapter, cleared and refilled in place by populateArtists; click
     * positions index into it.
     */
    List<ArtistItem> artists;
    RecyclerView recyclerView;
    SimilarArtistsAdapter adapter;

    private String artistName;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Scratch field holding the name being inserted in the current loop iteration.
     */
    private String similarName;
    /**
     * Database ids aligned index for index with artists.
     */
    private ArrayList<Integer> artistIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JockeyApplication.getComponent(this).inject(this);
    }

    public SimilarArtistsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.similar_artist_fragment, container, false);
        database = new MusicDatabaseHelper(getActivity());

        Bundle args = getArguments();
        // Requires an arguments Bundle with "artistName"; without one this line throws.
        artistName = args.getString("artistName");

        artists = new ArrayList<>();
        recyclerView = (RecyclerView) layout.findViewById(R.id.list);

        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipe_refresh_layout);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setHasFixedSize(true);

        // A span count of 2 places two artists on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SimilarArtistsAdapter(this, artists, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the tapped artist rather than the fragment's artistName, which this local
                // shadows, so the details screen opens on the similar artist; the extra key is
                // "Artist Name".
                String artistName = artists.get(position).getArtistName();
                Intent intent = new Intent(getActivity(), ArtistDetailsActivity.class);
                intent.putExtra("Artist Name", artistName);


                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
        // Shows stored rows immediately; the posted check below may then reload them or start a
        // fetch.
        populateArtists(artistName);


        refreshLayout.setOnRefreshListener(this);

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);

                // Stored rows are reloaded; otherwise a fetch starts only when the network check
                // passes under the mobile-data setting, and with no network the grid keeps what
                // populateArtists produced.
                if (database.similarArtistExists(artistName)) {
                    populateArtists(artistName);
                    adapter.notifyDataSetChanged();
                    Log.d("qwer", "get");
                } else {
                    if (NetworkUtils.isNetworkAvailable(getActivity(), settings.useMobileNetwork())) {
                        FetchSimilarArtistsTask fetchSimilarArtistsTask = new FetchSimilarArtistsTask();
                        fetchSimilarArtistsTask.execute();
                        Log.d("qwer", "fetch");
                    }
                }

            }
        });

        return layout;

    }

    @Override
    public void onRefresh() {
        // A swipe only hides the spinner; no fetch or reload starts.
        refreshLayout.setRefreshing(false);
    }

    private class FetchSimilarArtistsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            refreshLayout.setRefreshing(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Uri.encode percent-encodes the artist name so it stays a single query value.
            String topURL = "http://ws.audioscrobbler.com/2.0/?method=artist.getsimilar&api_key=YOUR_LASTFM_API_KEY&artist=" + Uri.encode(artistName) + "&format=json";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, topURL, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            Log.d("qwer", response.toString());
                            try {
                                // Expects {"similarartists":{"artist":[...]}}; a missing key skips
                                // the loop through the outer catch, but the grid is still
                                // repopulated below.
                                JSONArray results = response.getJSONObject("similarartists").getJSONArray("artist");
                                for (int i = 0; i < results.length(); i++) {
                                    try {
                                        JSONObject artist = (JSONObject) results.get(i);
                                        // An entry without "name" is skipped by this catch, and
                                        // the loop continues with the next entry.
                                        try {
                                            similarName = artist.getString("name");
                                            Log.d("qwer", "inseting");
                                            // the insert runs as part of this log call
                                            Log.d("qwer", "track info2 "+database.insertSimilarArtist(artistName, similarName));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after success or a parse failure alike, so populateArtists
                            // stops the spinner on both paths.
                            if (adapter != null) {

                                populateArtists(artistName);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    Log.d("qwer", "Error: " + error.getMessage());
                    // On a request error nothing is stored and the grid keeps its rows; only the
                    // spinner stops.
                    refreshLayout.setRefreshing(false);
                }
            });

            JockeyApplication.getRequestQueue().add(jsonObjectRequest);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Copying into a TreeMap sorts rows by ascending id instead of HashMap order, e.g. ids 4, 1, 3
     * show as 1, 3, 4.
     */
    public List<ArtistItem> populateArtists(String artist){
        artists.clear();
        HashMap<Integer, ArrayList<String>> similarArtists = database.getSimilarArtists(artist);
        artistIds = new ArrayList<>();
        Map<Integer, ArrayList<String>> sortedSimilarArtists = new TreeMap<Integer, ArrayList<String>>(similarArtists);
        for (int id: sortedSimilarArtists.keySet()) {
            ArtistItem artistItem = new ArtistItem();
            ArrayList<String> artistInfo = sortedSimilarArtists.get(id);
            // Index 0 of each stored value list is the similar artist's name.
            String artistName = artistInfo.get(0);
            artistItem.setArtistName(artistName);

            artists.add(artistItem);
            artistIds.add(id);
        }
        // Ends the refresh spinner whenever the grid is rebuilt.
        refreshLayout.setRefreshing(false);
        return artists;

    }

}
