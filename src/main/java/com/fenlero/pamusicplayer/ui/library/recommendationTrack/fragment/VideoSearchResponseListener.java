package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Forwards each successful video search response to the VideoSearchTask it was created for, whose
 * parseVideoId reads the id and updates that fragment's views; create is the only way to build
 * one.
 */
final class VideoSearchResponseListener implements Response.Listener<JSONObject> {
    private final TrackVideoFragment.VideoSearchTask task;

    private VideoSearchResponseListener(TrackVideoFragment.VideoSearchTask task) {
        this.task = task;
    }

    public static Response.Listener<JSONObject> create(TrackVideoFragment.VideoSearchTask task) {
        return new VideoSearchResponseListener(task);
    }

    @Override
    public void onResponse(JSONObject response) {
        task.parseVideoId(response);
    }
}
