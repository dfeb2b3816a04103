package com.fenlero.pamusicplayer.model;

/**
 * A playlist as a playlist row shows it: its id is a String, and an auto playlist is marked.
 */
public class PlaylistEntry {

    /**
     * Kept as text, unlike the long id of Playlist; all three fields are fixed at construction.
     */
    private final String id;
    private final String name;
    private final boolean auto;

    public PlaylistEntry(String id, String name, boolean auto) {
        this.id = id;
        this.name = name;
        this.auto = auto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAuto() {
        return auto;
    }
}
