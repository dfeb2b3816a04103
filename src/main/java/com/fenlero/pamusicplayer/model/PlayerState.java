/*
 * Copies the nine fields of a Song into a Parcelable so a track can be written to a Parcel and
 * rebuilt on the other side, and toSong turns it back into a Song. The Parcel constructor must
 * read the fields in exactly the order and types that writeToParcel writes them. Equality and hash
 * use the id alone, as Song's do.
 */
package com.fenlero.pamusicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A track as it crosses the binder to the player service (IPlayerService): the fields of a
 * {@link Song}, parcelable. Equal by id, like Song.
 */
public class PlayerState implements Parcelable {

    /**
     * Android finds the Parcel-reading code through this public static field named CREATOR, and it
     * hands each Parcel to the private constructor.
     */
    public static final Parcelable.Creator<PlayerState> CREATOR = new PlayerStateCreator();

    private final long id;
    private final String title;
    private final String artistName;
    private final String albumName;
    private final long albumId;
    private final long artistId;
    private final long duration;
    private final int trackNumber;
    private final String location;

    public PlayerState(Song song) {
        this.id = song.getId();
        this.title = song.getTitle();
        this.artistName = song.getArtistName();
        this.albumName = song.getAlbumName();
        this.albumId = song.getAlbumId();
        this.artistId = song.getArtistId();
        this.duration = song.getDuration();
        this.trackNumber = song.getTrackNumber();
        this.location = song.getLocation();
    }

    /**
     * Reads the fields back in writeToParcel's order. Reading one out of step shifts every later
     * field, so a String would be read where a long was written.
     */
    private PlayerState(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.artistName = in.readString();
        this.albumName = in.readString();
        this.albumId = in.readLong();
        this.artistId = in.readLong();
        this.duration = in.readLong();
        this.trackNumber = in.readInt();
        this.location = in.readString();
    }

    public Song toSong() {
        return new Song(id, title, artistName, albumName, albumId, artistId, duration,
                trackNumber, location);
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

    /**
     * The file the player plays.
     */
    public String getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, so two states with the same id are equal even if their titles
        // differ. The service's queue lookups through indexOf and remove match tracks this way.
        return o instanceof PlayerState && ((PlayerState) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves, so id 4294967296 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeLong(albumId);
        dest.writeLong(artistId);
        dest.writeLong(duration);
        dest.writeInt(trackNumber);
        dest.writeString(location);
    }

    private static class PlayerStateCreator implements Parcelable.Creator<PlayerState> {

        @Override
        public PlayerState createFromParcel(Parcel source) {
            return new PlayerState(source);
        }

        @Override
        public PlayerState[] newArray(int size) {
            return new PlayerState[size];
        }
    }
}
