/*
 * Shows one artist's biography text, taken from the local music database, and first downloads it
 * from the Last.fm artist.getInfo JSON endpoint when no entry is stored. onCreateView reads the
 * artist name from the arguments and posts a check. That check either shows the stored text or,
 * when the network is usable under the mobile-data setting, starts FetchBioTask. The task queues a
 * Volley request whose callbacks store the parsed text and then call showBio. Every completed
 * request therefore ends in showBio, which reads the text back from the database and stops the
 * refresh spinner.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtistDetailsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ContentValues";

    AppPreferences settings;
    MusicDatabaseHelper database;

    private String artistName;
    private TextView bioView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last parsed biography, written by the response listener and kept across fetches; a response
     * lacking bio content stores whatever this already held, which is null on the first fetch.
     */
    private String bio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills settings, which this class never assigns itself; onCreate runs before
        // onCreateView, so the field is set by the time the posted check reads
        // settings.useMobileNetwork().
        JockeyApplication.getComponent(this).inject(this);
    }

    public ArtistDetailsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.artist_details_fragment, container, false);

        database = new MusicDatabaseHelper(getActivity());
        bioView = (TextView) layout.findViewById(R.id.artist_info);

        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipe_refresh_layout);

        Bundle args = getArguments();
        // Requires an arguments Bundle holding "artistName"; if the fragment was created without
        // arguments, getArguments() returns null and this line throws.
        artistName = args.getString("artistName");

        refreshLayout.setOnRefreshListener(this);

        // Posted to the view's queue, so the lookup runs on the UI thread after onCreateView has
        // returned the layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);

                if (database.artistInfoExists(artistName)) {
                    showBio(artistName);
                } else {
                    // With no usable network nothing is fetched, and the text view keeps whatever
                    // text the layout gave it.
                    if (NetworkUtils.isNetworkAvailable(getActivity(), settings.useMobileNetwork())) {
                        FetchBioTask fetchBioTask = new FetchBioTask();
                        fetchBioTask.execute();
                    }
                }

            }
        });

        return layout;
    }

    @Override
    public void onRefresh() {
        // A swipe only hides the spinner; it starts no fetch and does not reread the database.
        refreshLayout.setRefreshing(false);
    }

    /**
     * onPreExecute shows the spinner, doInBackground only builds and queues one GET, and the
     * Volley callbacks do the storing and display.
     */
    private class FetchBioTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            refreshLayout.setRefreshing(true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Uri.encode percent-encodes the name so spaces and symbols cannot break the query
            // string, e.g. "Simon & Garfunkel" becomes Simon%20%26%20Garfunkel.
            String bioURL = "http://ws.audioscrobbler.com/2.0/?method=artist.getInfo&api_key=YOUR_LASTFM_API_KEY&artist=" + Uri.encode(artistName) + "&format=json";

            // The listener runs when the response arrives, which is after doInBackground has
            // already returned.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, bioURL, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            try {
                                JSONObject artist = response.getJSONObject("artist");

                                try {
                                    JSONObject bioObject = artist.getJSONObject("bio");
                                    // For example, content 'Band bio. <a href="...">Read more</a>'
                                    // is cut to 'Band bio. ', the text before the first "<a href";
                                    // content without that marker is kept whole.
                                    bio = bioObject.getString("content");
                                    // drop the trailing link that follows the bio text
                                    bio = bio.split("<a href")[0];
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //inserting artist info to the database
                                database.insertArtistInfo(artistName, bio);
                                showBio(artistName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // No "artist" object (the service lacks the artist): nothing is
                                // stored, and the fallback message is shown
                                showBio(artistName);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    // Nothing is stored; the fallback message is shown and the spinner stops
                    showBio(artistName);
                }
            });

            JockeyApplication.getRequestQueue().add(jsonObjectRequest);
            return bio;
        }

        @Override
        protected void onPostExecute(String bio) {
            super.onPostExecute(bio);
        }
    }

    public void showBio(String artistname){
        // Reads back from the database, so the screen shows what was stored rather than the parsed
        // field, and a null result gives the fallback text.
        String info = database.getArtistInfo(artistname);
        if(info != null){
            bioView.setText(info);

        }else{
            bioView.setText("No record found");
        }
        // Stops the spinner that onPreExecute started, which is why both response callbacks end by
        // calling this method.
        refreshLayout.setRefreshing(false);
    }
}
