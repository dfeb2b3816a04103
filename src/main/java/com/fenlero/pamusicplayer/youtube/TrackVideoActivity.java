/*
 * Plays a YouTube video matching a track. onCreate reads the title and artist from the launching
 * intent, titles the toolbar and looks up the VideoFragment. It then starts a YouTube Data API
 * search through the app's Volley queue and checks that the YouTube service is usable.
 * handleSearchResult takes the first hit's video ID and gives it to the fragment. The fragment's
 * player initializes asynchronously, so the ID and the player can arrive in either order:
 * loadVideo stores the ID, and onInitializationSuccess loads any ID already stored.
 */
package com.fenlero.pamusicplayer.youtube;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackVideoActivity extends BaseActivity
{
    MusicDatabaseHelper database;
    private String videoId;
    private VideoFragment videoFragment;

    /**
     * These are static, so all instances share them and each onCreate overwrites them.
     */
    private static String trackTitle;
    private static String artistName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Setup Video Fragment
        setContentView(R.layout.track_video_activity);

        final Intent currentIntent = getIntent();
        // The query is built with trackTitle.concat, so a missing "Track Title" extra throws; a
        // missing artist only makes the query end in "null".
        trackTitle = currentIntent.getStringExtra("Track Title");
        artistName = currentIntent.getStringExtra("Artist Name");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);

            // Show back arrow and set Title
            getSupportActionBar().setTitle(trackTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The fragment comes from the inflated layout, so setContentView must run first.
        videoFragment = (VideoFragment) this.getFragmentManager().findFragmentById(R.id.video_fragment_container);
        database = new MusicDatabaseHelper(this);
        // For title "Song" and artist "Band", the query is "Song, Band".
        searchVideo(trackTitle.concat(", " + artistName));
        checkYouTubeAvailability();
    }

    private void checkYouTubeAvailability()
    {
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);

        // Recoverable errors get the platform dialog with request code 1, which onActivityResult
        // answers by recreating the activity; other non-success results only show a toast.
        if (result.isUserRecoverableError())
            result.getErrorDialog(this, 1).show();
        else if (result != YouTubeInitializationResult.SUCCESS)
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
    }

    private void searchVideo(String query)
    {
        String url = null;
        try
        {
            // URLEncoder turns spaces into + and the comma into %2C, so "Song, Band" becomes
            // q=Song%2C+Band; type=video limits hits to videos.
            url = "https://www.googleapis.com/youtube/v3/search?part=snippet&q="
                    + URLEncoder.encode(query, "UTF-8")
                    + "&type=video"
                    + "&key=" + "YOUR_YOUTUBE_API_KEY";
        } catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so url stays null here only in theory.
            e.printStackTrace();
        }
        // A GET; the body is null and responses go to the listeners.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET,
                        url,
                        null,
                        SearchResponseListener.create(this),
                        SearchErrorListener.getInstance());

        // The shared application queue runs the request off the main thread and delivers the
        // listener callbacks back on it.
        JockeyApplication.getRequestQueue().add(jsObjRequest);
    }

    void handleSearchResult(JSONObject response)
    {
        Log.d("ContentValues", response.toString());
        try
        {
            // An empty items array makes get(0) throw JSONException, which is only logged, so no
            // video loads.
            JSONArray jSearchResults = response.getJSONArray("items");
            JSONObject firstItem = (JSONObject) jSearchResults.get(0);
            videoId = firstItem.getJSONObject("id").getString("videoId");
            Log.d("videoID", videoId);
            videoFragment.loadVideo(videoId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    static void logVolleyError(VolleyError error)
    {
        VolleyLog.d("ContentValues", "Error: " + error.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the recovery dialog recreates the
        // activity.
        if (requestCode == 1) {
            // Recreate the activity if user performed a recovery action
            recreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Holds the latest requested video ID and the player, whichever arrives first.
     */
    public static final class VideoFragment extends YouTubePlayerFragment implements YouTubePlayer.OnInitializedListener
    {

        private String videoId;
        private YouTubePlayer player;

        @Override
        public void onCreate(Bundle bundle)
        {
            super.onCreate(bundle);
            initialize("YOUR_YOUTUBE_API_KEY", this);
        }

        @Override
        public void onDestroy()
        {
            if (player != null)
            {
                player = null;
            }
            super.onDestroy();
        }

        public void loadVideo(String videoId)
        {
            // Null and the ID already held are ignored, so a repeated search result does not
            // restart playback; without a player, the ID is only stored.
            if (videoId != null && !videoId.equals(this.videoId))
            {
                this.videoId = videoId;
                if (player != null)
                {
                    player.loadVideo(videoId);
                }
            }
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
        {
            this.player = player;
            // Loads the ID that arrived before initialization; while the search has not returned
            // there is none yet, and loadVideo loads it when it comes.
            if (videoId != null) {
                player.loadVideo(videoId);
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error)
        {
            // With no player, later loadVideo calls only store the ID.
            player = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // No break follows, but the switch ends here anyway; the item still goes to super
                // afterwards.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
