package com.fenlero.pamusicplayer.youtube;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stateless error listener, so a single shared instance serves every search request.
 */
final class SearchErrorListener implements Response.ErrorListener {
    /**
     * It is created once when the class loads and holds no fields, so requests share it without
     * seeing each other's state.
     */
    private static final SearchErrorListener INSTANCE = new SearchErrorListener();

    private SearchErrorListener() {
    }

    public static Response.ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures are only logged; the player keeps whatever it had loaded.
        TrackVideoActivity.logVolleyError(error);
    }
}
