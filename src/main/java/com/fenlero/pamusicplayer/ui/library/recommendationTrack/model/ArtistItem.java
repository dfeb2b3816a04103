/*
 * Plain holder for one artist's name, read and written through its getter and setter. The name is
 * null until it is set.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack.model;

/**
 * One similar artist, shown by name.
 */
public class ArtistItem {

    private String artistName;

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
