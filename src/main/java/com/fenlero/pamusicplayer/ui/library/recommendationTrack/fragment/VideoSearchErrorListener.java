/*
 * One shared error listener for video searches: each failed request is passed to
 * TrackVideoFragment.logError, which only logs it, and no views are touched here.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VideoSearchErrorListener implements Response.ErrorListener {
    private static final VideoSearchErrorListener INSTANCE = new VideoSearchErrorListener();

    private VideoSearchErrorListener() {
    }

    public static Response.ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TrackVideoFragment.logError(error);
    }
}
