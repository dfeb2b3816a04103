/*
 * Lists an artist's top tracks from the local database, and downloads them from the Last.fm
 * artist.gettoptracks endpoint when none are stored. onCreateView builds a one-column list, fills
 * it at once from the database, then posts a check that either reloads the stored rows or, with a
 * usable network, starts FetchTopTracksTask. The task queues a Volley GET whose listener writes
 * each parsed track to the database and then calls populateTracks. populateTracks rebuilds the
 * shared tracks list in id order before the adapter is told to redraw. Tapping a row opens
 * TrackDetailsActivity, and each row's menu toggles the track in favorites.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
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
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.adapter.ArtistTracksAdapter;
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

public class ArtistTracksFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ContentValues";

    AppPreferences settings;
    MusicDatabaseHelper database;

    /**
     * Backing list handed to the adapter; populateTracks clears and refills this same instance
     * rather than replacing it, and click positions index into it.
     */
    ArrayList<TrackItem> tracks;
    RecyclerView recyclerView;
    ArtistTracksAdapter adapter;

    private SwipeRefreshLayout refreshLayout;
    private String artistName;

    /**
     * Scratch values reused for every parsed track in the response listener; a track whose
     * "artist" object is missing keeps the previous track's trackArtist.
     */
    String trackName;
    String trackArtist;
    String imageUrl;
    /**
     * Database ids in the same order as tracks, so trackIds.get(i) is the row behind
     * tracks.get(i).
     */
    private ArrayList<Integer> trackIds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JockeyApplication.getComponent(this).inject(this);
    }

    public ArtistTracksFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.artist_track_fragment, container, false);
        database = new MusicDatabaseHelper(getActivity());

        Bundle args = getArguments();
        // Needs an arguments Bundle with "artistName"; a fragment created without arguments throws
        // here.
        artistName = args.getString("artistName");

        tracks = new ArrayList<>();
        recyclerView = (RecyclerView) layout.findViewById(R.id.list);

        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipe_refresh_layout);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 lays the rows out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArtistTracksAdapter(this, tracks, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes tracks directly; the local artistName below shadows the
                // fragment's field and comes from the tapped row.
                String trackTitle = tracks.get(position).getTrackName();
                String artistName = tracks.get(position).getArtistName();
                Intent intent = new Intent(getActivity(), TrackDetailsActivity.class);
                // Extras are keyed "Track Title" and "Artist Name", spaces included; whatever
                // reads them must use the same strings.
                intent.putExtra("Track Title", trackTitle);
                intent.putExtra("Artist Name", artistName);

                startActivity(intent);
            }
        });

        adapter.setMenuClickListener(new ArtistTracksAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view, int position) {
                // Captured as final so the popup's click listener, which runs later, can use them.
                final String artist = tracks.get(position).getArtistName();
                final String title = tracks.get(position).getTrackName();

                PopupMenu popup = new PopupMenu(getContext(), view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.instance_favorite, popup.getMenu());

                MenuItem menuItem = popup.getMenu().findItem(R.id.menu_item_favorite);
                // The label reflects favorite state when the menu opens; the click handler checks
                // again, so a change in between still toggles the right way.
                if(database.isFavorite(artist, title)){
                    menuItem.setTitle(getString(R.string.action_remove_from_favorite));
                }else{
                    menuItem.setTitle(getString(R.string.action_add_to_favorite));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // True only for the favorite item, telling PopupMenu the click was
                        // handled; any other id falls through and returns false.
                        boolean result = false;
                        switch (item.getItemId()) {
                            case R.id.menu_item_favorite:
                                if (database.isFavorite(artist, title)){
                                    database.deleteFavorite(artist, title);
                                    Toast.makeText(getActivity(), "Removed from favorite", Toast.LENGTH_SHORT).show();
                                }else{
                                    database.insertFavorite(artist, title);
                                    Toast.makeText(getActivity(), "Added to favorite", Toast.LENGTH_SHORT).show();
                                }
                                result = true;
                                break;
                            default:
                                break;
                        }
                        return result;
                    }
                });
                popup.show();
            }
        });

        recyclerView.setAdapter(adapter);
        // Shows rows already stored before the posted check runs, so cached tracks appear without
        // waiting.
        populateTracks(artistName);


        refreshLayout.setOnRefreshListener(this);

        // Posted so it runs on the UI thread after the view is returned; with stored rows it
        // reloads them, otherwise it fetches only when the network check passes under the
        // mobile-data setting.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);

                if (database.artistTopTrackExists(artistName)) {
                    populateTracks(artistName);
                    adapter.notifyDataSetChanged();
                } else {
                    // Without a usable network no request is made, and the list stays as
                    // populateTracks left it, possibly empty.
                    if (NetworkUtils.isNetworkAvailable(getActivity(), settings.useMobileNetwork())) {
                        FetchTopTracksTask fetchTopTracksTask = new FetchTopTracksTask();
                        fetchTopTracksTask.execute();
                    }
                }

            }
        });

        return layout;
    }

    @Override
    public void onRefresh() {
        // A swipe only hides the spinner; no reload or fetch starts.
        refreshLayout.setRefreshing(false);
    }

    /**
     * onPreExecute shows the spinner; doInBackground only queues the request and returns null, and
     * the Volley listeners do the parsing and redraw.
     */
    private class FetchTopTracksTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            refreshLayout.setRefreshing(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Uri.encode keeps the name a single query value, e.g. "AC/DC" becomes AC%2FDC.
            String topURL = "http://ws.audioscrobbler.com/2.0/?method=artist.gettoptracks&api_key=YOUR_LASTFM_API_KEY&artist=" + Uri.encode(artistName) + "&format=json";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, topURL, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            Log.d("qwer", response.toString());
                            try {
                                // Expects {"toptracks":{"track":[...]}}; if either key is missing,
                                // the outer catch skips the whole loop, but the list is still
                                // repopulated below.
                                JSONArray results = response.getJSONObject("toptracks").getJSONArray("track");
                                    for (int i = 0; i < results.length(); i++) {
                                        // Each entry has its own try, so one malformed track is
                                        // skipped and the loop moves on to the next.
                                        try {
                                            JSONObject track = (JSONObject) results.get(i);
                                            trackName = track.getString("name");
                                            try {
                                                trackArtist = track.getJSONObject("artist").getString("name");
                                            }catch (JSONException e){
                                                e.printStackTrace();
                                            }
                                            // A missing "image" key throws to the per-track catch,
                                            // so that track is not stored at all, unlike a track
                                            // whose image array is merely short.
                                            JSONArray images = track.getJSONArray("image");
                                            try {
                                                // Index 2 of the image array is taken; an array
                                                // shorter than three entries raises JSONException,
                                                // and the track is stored without an image.
                                                JSONObject image = (JSONObject) images.get(2);
                                                imageUrl = image.getString("#text");
                                            }catch (JSONException e){
                                                e.printStackTrace();
                                                // The track is then stored with an empty image URL.
                                                imageUrl = "";
                                            }
                                            //inserting track credentials to the database
                                            database.insertArtistTopTrack(artistName, trackName, imageUrl);
                                        }
                                        catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after success and after a parse failure alike, so
                            // populateTracks stops the spinner even when nothing was inserted.
                            if (adapter != null) {
                                populateTracks(artistName);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    // On a network or HTTP error nothing is stored and the list keeps its current
                    // rows; only the spinner is stopped.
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
     * Rebuilds tracks from the database for the given artist; copying into a TreeMap orders rows
     * by ascending id, e.g. ids 9, 2, 5 become 2, 5, 9, whereas HashMap iteration order is
     * undefined.
     */
    public List<TrackItem> populateTracks(String artist){
        tracks.clear();
        HashMap<Integer, ArrayList<String>> topTracks = database.getArtistTopTracks(artist);
        trackIds = new ArrayList<>();
        Map<Integer, ArrayList<String>> sortedTopTracks = new TreeMap<Integer, ArrayList<String>>(topTracks);
        for (int id: sortedTopTracks.keySet()) {
            TrackItem trackItem = new TrackItem();
            ArrayList<String> trackInfo = sortedTopTracks.get(id);
            // Each value list holds the artist name at index 0 and the track name at index 1.
            String artistName = trackInfo.get(0);
            String trackName = trackInfo.get(1);
            trackItem.setArtistName(artistName);
            trackItem.setTrackName(trackName);

            tracks.add(trackItem);
            trackIds.add(id);
        }
        // Stops the spinner, so every caller that repopulates also ends the refresh indicator.
        refreshLayout.setRefreshing(false);
        return tracks;
    }
}
