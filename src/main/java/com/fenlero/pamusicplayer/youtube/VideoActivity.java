package com.fenlero.pamusicplayer.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.ui.BaseActivity;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the video of the first top track of the artist named in the "Genre Title" extra (the
 * top-artists list sends an artist name there) on the track video screen. The tracks are fetched
 * once from Last.fm artist.gettoptracks into the artist top track table, which the artist details
 * screen shares, and read from there afterwards.
 */
public class VideoActivity extends BaseActivity {

    private String artist;
    private MusicDatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The artist name is also the key for the top track table.
        artist = getIntent().getStringExtra("Genre Title");
        database = new MusicDatabaseHelper(this);
        // With tracks already stored, no request is made. The activity shows nothing of its own
        // and closes in playFirstTrack.
        if (database.artistTopTrackExists(artist)) {
            playFirstTrack();
            return;
        }

        // The artist is encoded so a name with spaces or an ampersand stays one query parameter.
        String url = "http://ws.audioscrobbler.com/2.0/?method=artist.gettoptracks&api_key=YOUR_LASTFM_API_KEY&artist=" + Uri.encode(artist) + "&format=json";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("ContentValues", response.toString());
                        try {
                            // A response without toptracks or track throws here. Rows inserted
                            // before the throw stay, and playFirstTrack still runs on whatever was
                            // stored.
                            JSONArray tracks = response.getJSONObject("toptracks").getJSONArray("track");
                            for (int i = 0; i < tracks.length(); i++) {
                                // The cover is not shown here, so none is stored
                                database.insertArtistTopTrack(artist,
                                        tracks.getJSONObject(i).getString("name"), null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs whether parsing succeeded or not, so a response always ends
                        // with the activity closing.
                        playFirstTrack();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                        // On a network error nothing is stored, so the next start for this artist
                        // asks again.
                        finish();
                    }
                });
        JockeyApplication.getRequestQueue().add(request);
    }

    /**
     * Opens the track video screen for the stored track with the lowest id, then closes; with no
     * stored track it only closes.
     */
    private void playFirstTrack() {
        // A TreeMap orders the entries by key, so firstEntry is the track with the lowest id.
        TreeMap<Integer, ArrayList<String>> tracks = new TreeMap<>(database.getArtistTopTracks(artist));
        if (!tracks.isEmpty()) {
            // Each value is [artistName, trackName]
            ArrayList<String> track = tracks.firstEntry().getValue();
            Intent intent = new Intent(this, TrackVideoActivity.class);
            intent.putExtra("Track Title", track.get(1));
            intent.putExtra("Artist Name", track.get(0));
            startActivity(intent);
        }
        // finish comes after startActivity, so going back from the video screen skips this
        // activity.
        finish();
    }
}
