/*
 * Holds a genre's media store id and name; the id selects the genre's member songs, and the name
 * is used for sorting and search.
 */
package com.fenlero.pamusicplayer.database;

/**
 * One genre of the device's media store.
 */
public class Genre {

    private final long genreId;
    private final String genreName;

    public Genre(long genreId, String genreName) {
        this.genreId = genreId;
        this.genreName = genreName;
    }

    public long getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }
}
