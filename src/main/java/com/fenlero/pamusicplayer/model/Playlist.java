/*
 * Holds a user playlist's id and name, both fixed at construction and not checked here.
 */
package com.fenlero.pamusicplayer.model;

/**
 * A user playlist.
 */
public class Playlist {

    private final long id;
    private final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
