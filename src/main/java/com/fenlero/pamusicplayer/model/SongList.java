/*
 * Pairs a name with a list of songs. The list reference is stored as passed, so later changes to
 * that list show through getSongs.
 */
package com.fenlero.pamusicplayer.model;

import java.util.List;

/**
 * A named list of songs.
 */
public class SongList {

    private final String name;
    private final List<Song> songs;

    public SongList(String name, List<Song> songs) {
        this.name = name;
        this.songs = songs;
    }

    public String getName() {
        return name;
    }

    public List<Song> getSongs() {
        return songs;
    }
}
