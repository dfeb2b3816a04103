/*
 * Holds an artist's media store id and name; MusicStore filters songs by this id and sorts and
 * searches artists by the name.
 */
package com.fenlero.pamusicplayer.database;

/**
 * One artist of the device's media store.
 */
public class Artist {

    private final long artistId;
    private final String artistName;

    public Artist(long artistId, String artistName) {
        this.artistId = artistId;
        this.artistName = artistName;
    }

    public long getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }
}
