package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerFragment, which no registry serves.
 * Initialization always succeeds at once; its player plays nothing and only shows the id of the
 * loaded video in the fragment's text view.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private String videoId;
    private TextView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A video loaded before the view exists is shown once it is made
        videoView = new TextView(getActivity());
        videoView.setText(videoId);
        return videoView;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Succeeds at once, key ignored; the real one can fail.
        listener.onInitializationSuccess(this, new StandInPlayer(), false);
    }

    private class StandInPlayer implements YouTubePlayer {
        @Override
        public void loadVideo(String id) {
            videoId = id;
            if (videoView != null) {
                videoView.setText(id);
            }
        }
    }
}
