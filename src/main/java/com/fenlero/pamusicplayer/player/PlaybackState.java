/*
 * Holds an immutable snapshot of the player that can cross a binder or be written to a file as a
 * Parcel. The player service hands one out for callers to read, and takes one back to replace its
 * whole state. The controller rebuilds one from an old snapshot with a few fields changed. The
 * private Parcel constructor and writeToParcel must read and write the same fields in the same
 * order for a round trip to give back an equal state.
 */
package com.fenlero.pamusicplayer.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.player.model.Playlist;

import java.util.List;

/**
 * A snapshot of the player service (IPlayerService.getPlaybackState), which setState restores:
 * the queue in play order, the order it had before shuffling (null while shuffle is off), the
 * current index and position (ms), shuffle with its seed, the repeat mode and the album or
 * playlist the queue was set from (null when none).
 */
public class PlaybackState implements Parcelable {

    /**
     * Android finds this field by name to rebuild instances, for example when reading a typed list
     * or the saved state file.
     */
    public static final Parcelable.Creator<PlaybackState> CREATOR = new PlaybackStateCreator();

    private final List<PlayerState> queue;
    private final List<PlayerState> unshuffledQueue;
    private final int queueIndex;
    private final long position;
    private final boolean shuffle;
    private final int seed;
    private final int repeatMode;
    private final Album album;
    private final Playlist playlist;

    /**
     * Stores the two lists as given, without copying them, so a caller that changes a list
     * afterwards also changes this snapshot.
     */
    public PlaybackState(List<PlayerState> queue, List<PlayerState> unshuffledQueue,
                         int queueIndex, long position, boolean shuffle, int seed, int repeatMode,
                         Album album, Playlist playlist) {
        this.queue = queue;
        this.unshuffledQueue = unshuffledQueue;
        this.queueIndex = queueIndex;
        this.position = position;
        this.shuffle = shuffle;
        this.seed = seed;
        this.repeatMode = repeatMode;
        this.album = album;
        this.playlist = playlist;
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read shifts every field after it
     * onto the wrong bytes.
     */
    private PlaybackState(Parcel in) {
        // writeTypedList writes -1 for a null list and createTypedArrayList returns null for it,
        // so a null unshuffled queue stays null.
        this.queue = in.createTypedArrayList(PlayerState.CREATOR);
        this.unshuffledQueue = in.createTypedArrayList(PlayerState.CREATOR);
        this.queueIndex = in.readInt();
        this.position = in.readLong();
        // The boolean travels as an int: 1 for true, 0 for false, and any nonzero value reads back
        // as true.
        this.shuffle = in.readInt() != 0;
        this.seed = in.readInt();
        this.repeatMode = in.readInt();
        // A leading int of 0 means no album was written; any other value means an Album follows in
        // the parcel.
        this.album = in.readInt() != 0 ? Album.CREATOR.createFromParcel(in) : null;
        this.playlist = in.readInt() != 0 ? Playlist.CREATOR.createFromParcel(in) : null;
    }

    public List<PlayerState> getQueue() {
        return queue;
    }

    public List<PlayerState> getUnshuffledQueue() {
        return unshuffledQueue;
    }

    public int getQueueIndex() {
        return queueIndex;
    }

    public long getPosition() {
        return position;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public int getSeed() {
        return seed;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public Album getAlbum() {
        return album;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written with their length first, so the reader knows how many PlayerState
        // entries follow.
        dest.writeTypedList(queue);
        dest.writeTypedList(unshuffledQueue);
        dest.writeInt(queueIndex);
        dest.writeLong(position);
        dest.writeInt(shuffle ? 1 : 0);
        dest.writeInt(seed);
        dest.writeInt(repeatMode);
        // A 1 or 0 flag comes before each optional object, so the reader can skip creating one
        // when the value was null.
        dest.writeInt(album != null ? 1 : 0);
        if (album != null) {
            album.writeToParcel(dest, flags);
        }
        dest.writeInt(playlist != null ? 1 : 0);
        if (playlist != null) {
            playlist.writeToParcel(dest, flags);
        }
    }

    private static class PlaybackStateCreator implements Parcelable.Creator<PlaybackState> {

        @Override
        public PlaybackState createFromParcel(Parcel source) {
            return new PlaybackState(source);
        }

        @Override
        public PlaybackState[] newArray(int size) {
            return new PlaybackState[size];
        }
    }
}
