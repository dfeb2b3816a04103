/*
 * Shows a text description of the track named by the "trackName" and "artistName" arguments. Once
 * the view exists, a posted runnable shows the description stored in the local database, or, when
 * none is stored and the network check passes, starts an AsyncTask that queues a JSON GET request
 * for the track's info. The response handler stores the wiki text and then calls showTrackInfo,
 * which reads it back from the database, so both paths display database text. showTrackInfo also
 * stops the swipe spinner that the task turned on.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailTrackFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the fragment arguments in onCreateView and used both as the database lookup pair
     * and as URL query values.
     */
    private String artistName;
    private String trackName;
    /**
     * Null until a response carries a wiki object; after that it holds the content cut before its
     * first link tag, and this field is what the handler stores.
     */
    private String trackWiki;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView trackInfoView;

    @Inject
    AppPreferences appSettings;
    /**
     * Not injected; built in onCreateView from the activity, so it is null until the view is
     * created.
     */
    MusicDatabaseHelper trackDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appSettings, which must be set before the posted runnable in onCreateView reads
        // the mobile-network setting.
        JockeyApplication.getComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.detail_track_fragment, container, false);
        trackDatabase = new MusicDatabaseHelper(getActivity());
        trackInfoView = (TextView) rootView.findViewById(R.id.track_info);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // A missing argument gives null, which String.valueOf later sends into the query as the
        // text "null".
        artistName = getArguments().getString("artistName");
        trackName = getArguments().getString("trackName");
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted to the view's queue, so it runs after onCreateView has returned the inflated
        // view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                // Use the stored track info if there is any, otherwise fetch it
                if (trackDatabase.trackInfoExists(trackName, artistName)) {
                    showTrackInfo(trackName, artistName);
                } else if (NetworkUtils.isNetworkAvailable(getActivity(), appSettings.useMobileNetwork())) {
                    TrackInfoTask task = new TrackInfoTask();
                    task.execute();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reads the description back from the database instead of taking it from the response, so the
     * cached and fetched paths both show stored text, and a null entry shows the fallback message.
     * The parameters shadow the fields of the same names.
     */
    public void showTrackInfo(String trackName, String artistName) {
        String trackDescription = trackDatabase.getTrackInfo(trackName, artistName);
        if(trackDescription!=null) {
            trackInfoView.setText(trackDescription);
        } else {
            trackInfoView.setText("No record found");
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * doInBackground only builds and queues the request, so the result arrives later in the Volley
     * listeners and not through onPostExecute.
     */
    private class TrackInfoTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        protected String doInBackground(Void... voids) {

            String artistQuery;
            String trackQuery;
            // Encoding as UTF-8 keeps spaces and ampersands from breaking the query, e.g. "Rock &
            // Roll" becomes "Rock+%26+Roll"; if encoding fails the raw names are used.
            try {
                artistQuery = URLEncoder.encode(String.valueOf(artistName), "UTF-8");
                trackQuery = URLEncoder.encode(String.valueOf(trackName), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                artistQuery = artistName;
                trackQuery = trackName;
            }
            // Asks the track.getInfo method for a JSON reply built from the two encoded values.
            final String INFO_URL = "http://ws.audioscrobbler.com/2.0/?method=track.getInfo&api_key=YOUR_LASTFM_API_KEY&artist=" + artistQuery + "&track=" + trackQuery + "&format=json";
            JsonObjectRequest trackInfoRequest = new JsonObjectRequest(Request.Method.GET, INFO_URL,
                        null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d("ContentValues", response.toString());
                                try {
                                    JSONObject trackInfo = response.getJSONObject("track");
                                    try {
                                        // The inner catch handles a track with no "wiki" object,
                                        // so the outer path still stores and shows the track.
                                        JSONObject trackWikiOb = trackInfo.getJSONObject("wiki");
                                        trackWiki = trackWikiOb.getString("content");
                                        // Keeps the text before the first "<a href", e.g. "Sung
                                        // live. <a href=x>Read more</a>" gives "Sung live. "; with
                                        // no link the whole content is part 0.
                                        String[] wikiParts = trackWiki.split("<a href");
                                        trackWiki = wikiParts[0];
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();

                                    }
                                    // The track is saved even when no wiki was found, so
                                    // trackInfoExists then holds and later opens skip the network.
                                    trackDatabase.insertTrackInfo(artistName, trackName, trackWiki);
                                    showTrackInfo(trackName, artistName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // No "track" object (the service lacks it): nothing is stored,
                                    // and the fallback message is shown
                                    showTrackInfo(trackName, artistName);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("ContentValues", "Error: " + error.getMessage());
                        // Nothing is stored; the fallback message is shown and the spinner stops
                        showTrackInfo(trackName, artistName);
                    }
                });

            // Adding request to request queue
            JockeyApplication.getInstance().addToRequestQueue(trackInfoRequest);
            // Returns the field as it stands when the request is queued; onPostExecute does
            // nothing with it.
            return trackWiki;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
