package com.fenlero.pamusicplayer.youtube;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley listener that hands the video search response back to the activity that sent it. It
 * keeps a reference to that activity until the request is done.
 */
final class SearchResponseListener implements Response.Listener<JSONObject> {
    private final TrackVideoActivity activity;

    private SearchResponseListener(TrackVideoActivity activity) {
        this.activity = activity;
    }

    public static Response.Listener<JSONObject> create(TrackVideoActivity activity) {
        return new SearchResponseListener(activity);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Volley calls this on its delivery thread, the main thread by default. It still runs
        // after the activity has closed, unless the request was cancelled.
        activity.handleSearchResult(response);
    }
}
