/*
 * Holds one song's nine fields, all set once by the constructor and never changed. Two songs count
 * as the same song when their ids match.
 */
package com.fenlero.pamusicplayer.model;

/**
 * One song of the device's media store.
 */
public class Song {

    private final long id;
    private final String title;
    private final String artistName;
    private final String albumName;
    private final long albumId;
    private final long artistId;
    private final long duration;
    private final int trackNumber;
    private final String location;

    /**
     * PlayerState.toSong passes its fields in this order, so reordering these parameters must be
     * matched there.
     */
    public Song(long id, String title, String artistName, String albumName, long albumId,
                long artistId, long duration, int trackNumber, String location) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.albumId = albumId;
        this.artistId = artistId;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.location = location;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getArtistId() {
        return artistId;
    }

    public long getDuration() {
        return duration;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only. A Song never equals a PlayerState with the same id, because the
        // instanceof check rules that out.
        return o instanceof Song && ((Song) o).id == id;
    }

    @Override
    public int hashCode() {
        // XORs the upper 32 bits of the id into the lower and keeps the low half, so equal ids
        // give equal hashes and id 7 hashes to 7.
        return (int) (id ^ (id >>> 32));
    }
}
