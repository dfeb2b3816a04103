/*
 * Plain holder for a track title and the name of its artist. Each field has its own getter and
 * setter and is null until set.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.model;

/**
 * One similar track: its title and its artist.
 */
public class SimilarTrack {

    private String trackName;
    private String artistName;

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
