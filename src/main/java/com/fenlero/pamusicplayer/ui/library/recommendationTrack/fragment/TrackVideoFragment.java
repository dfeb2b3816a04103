/*
 * Searches for a video of the track named by the fragment arguments and shows a button that opens
 * the first result by its video id. onCreateView builds a "track, artist" query and starts
 * VideoSearchTask, whose onPreExecute shows the progress bar and hides the button. doInBackground
 * only queues a JSON request. Its response goes through VideoSearchResponseListener back to the
 * task's parseVideoId, which reads the id and updates the views, and its errors go to
 * VideoSearchErrorListener and logError.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackVideoFragment extends Fragment {

    private static String artistName;
    private static String trackName;

    @Inject
    AppPreferences appSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).inject(this);
    }

    private Button watchButton;
    private ProgressBar progressBar;
    /**
     * Set only by parseVideoId; it stays null until a search result supplies an id, which keeps
     * the button hidden.
     */
    private String videoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.track_video_fragment, container, false);
        trackName = getArguments().getString("trackName");
        artistName = getArguments().getString("artistName");
        watchButton = (Button) v.findViewById(R.id.watchVideo);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button shows only once a result gave videoId.
                Uri uri = Uri.parse("https://www.youtube.com/watch?v="+videoId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri); //implicit intent on an url
                startActivity(intent);
            }
        });
        // Builds the query "track, artist", e.g. "Song" and "Band" give "Song, Band"; a null
        // artistName appears as the text "null".
        String trackAndArtist = trackName.concat(", " + artistName);
        VideoSearchTask task = new VideoSearchTask();
        task.execute(new String[]{trackAndArtist});
        return v;
    }

    /**
     * Static and package-private so that the shared error listener can call it without a fragment;
     * it only logs.
     */
    static void logError(VolleyError error) {
        VolleyLog.d("ContentValues", "Error: " + error.getMessage());
    }

    /**
     * Each task is handed to its own response listener, so parseVideoId updates the views of the
     * fragment that started it.
     */
    class VideoSearchTask extends AsyncTask<String, Void, String> {

        private VideoSearchTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            watchButton.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            String track = params[0];
            String url = null;
            try {
                // Encoding turns ", " into "%2C+", e.g. "Song, Band" becomes "Song%2C+Band".
                url = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + URLEncoder.encode(track, "UTF-8")+ "&type=video&key=YOUR_YOUTUBE_API_KEY";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Each task gets its own response listener, while one error listener is shared by all
            // tasks.
            JsonObjectRequest videoSearch = new JsonObjectRequest(
                    Request.Method.GET, url, null, VideoSearchResponseListener.create(this), VideoSearchErrorListener.getInstance());

            JockeyApplication.getInstance().addToRequestQueue(videoSearch);
            // Always returns null, so onPostExecute logs a null id; the real id arrives later in
            // parseVideoId.
            return null;
        }

        /**
         * Runs on Volley's delivery thread, the main thread, so touching views here is allowed.
         * The button is shown only once a video id was found.
         */
        void parseVideoId(JSONObject response) {
            Log.d("ContentValues", response.toString());
            try {
                JSONArray searchResults = response.getJSONArray("items");
                // Only the first search result is used; an empty "items" array throws
                // JSONException and leaves videoId unchanged.
                JSONObject firstItem = (JSONObject) searchResults.get(0);
                JSONObject idObject = firstItem.getJSONObject("id");
                videoId = idObject.getString("videoId");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs whether or not parsing succeeded, so the progress bar hides on every response.
            progressBar.setVisibility(View.GONE);
            watchButton.setVisibility(videoId != null ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("asdf", "video id = " + result);
        }

    }
}
