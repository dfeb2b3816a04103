package com.google.android.youtube.player;

import android.content.Context;

/**
 * Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil, which no registry serves.
 * There is no YouTube service to look for here; the stand-in player is always there.
 */
public class YouTubeApiServiceUtil {

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        // Always SUCCESS; the real call checks the device.
        return YouTubeInitializationResult.SUCCESS;
    }
}
