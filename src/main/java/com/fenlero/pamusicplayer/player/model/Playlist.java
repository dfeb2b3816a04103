/*
 * Carries a playlist's id and name across a binder as a Parcel. writeToParcel and the creator use
 * the same field order.
 */
package com.fenlero.pamusicplayer.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The playlist a queue was set from (IPlayerService.setPlaylist): its id and name.
 */
public class Playlist implements Parcelable {

    public static final Parcelable.Creator<Playlist> CREATOR = new PlaylistCreator();

    private final long id;
    private final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id comes first and then the name; the creator reads them back in this order.
        dest.writeLong(id);
        dest.writeString(name);
    }

    private static class PlaylistCreator implements Parcelable.Creator<Playlist> {

        @Override
        public Playlist createFromParcel(Parcel source) {
            return new Playlist(source.readLong(), source.readString());
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    }
}
