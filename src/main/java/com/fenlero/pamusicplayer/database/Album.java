/*
 * Holds an album's id, name, artist name and artwork path, none of which change after
 * construction. It goes through a Parcel field by field in one fixed order: the id as a long, then
 * the three strings. writeToParcel and AlbumCreator.createFromParcel must therefore change
 * together. Null strings survive the round trip, since Parcel writes and reads null for them.
 */
package com.fenlero.pamusicplayer.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album of the device's media store. Parcelable because the player service receives it
 * (IPlayerService.setAlbum).
 */
public class Album implements Parcelable {

    /**
     * The platform looks up a public static field named CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<Album> CREATOR = new AlbumCreator();

    private final long albumId;
    private final String albumName;
    private final String artistName;
    private final String artUri;

    public Album(long albumId, String albumName, String artistName, String artUri) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistName = artistName;
        this.artUri = artUri;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getArtistName() {
        return artistName;
    }

    /**
     * The artwork's path in the media store, null when the album has none.
     */
    public String getArtUri() {
        return artUri;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(artistName);
        dest.writeString(artUri);
    }

    private static class AlbumCreator implements Parcelable.Creator<Album> {

        @Override
        public Album createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three readString calls get the album
            // name, artist name and art path in the order writeToParcel wrote them.
            return new Album(source.readLong(), source.readString(), source.readString(),
                    source.readString());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    }
}
