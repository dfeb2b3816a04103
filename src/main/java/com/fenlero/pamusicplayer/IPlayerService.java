/*
 * Defines a Binder contract for driving a music player service, with calls that may cross process
 * boundaries. A client calls Stub.asInterface on a binder and gets either the service object
 * itself, when it lives in the same process, or a Proxy. The Proxy writes the interface token and
 * the arguments into a pooled Parcel and sends them under a numbered transaction code. It then
 * reads any reported exception and the result. On the service side, Stub.onTransact checks the
 * token, reads the arguments in the same order, calls the matching abstract method and writes the
 * result back, so each code and field order must agree on both sides.
 */
package com.fenlero.pamusicplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.player.PlaybackState;
import com.fenlero.pamusicplayer.player.model.PlaybackConfig;
import com.fenlero.pamusicplayer.player.model.Playlist;

import java.util.List;

/**
 * Each declared method maps to a transaction code from 1 to 32 in the order the methods are
 * declared below, from play as 1 to seekTo as 32; Proxy and Stub.onTransact both hard-code these
 * numbers, so inserting or reordering a method means renumbering both sides together.
 */
public interface IPlayerService extends IInterface {

    /**
     * Service-side base class: a concrete subclass supplies the player methods, and incoming
     * binder calls reach them only through onTransact, which unpacks each Parcel and writes the
     * reply.
     */
    abstract class Stub extends Binder implements IPlayerService {

        public Stub() {
            // Registering this object under the descriptor string makes queryLocalInterface on
            // this binder return it, which is what lets asInterface hand same-process callers the
            // object directly instead of a Proxy.
            this.attachInterface(this, "com.fenlero.pamusicplayer.IPlayerService");
        }

        /**
         * Returns null for a null binder, the binder's own local object when it has one under this
         * descriptor, and otherwise a new Proxy that forwards every call through transact.
         */
        public static IPlayerService asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder living in this process that
            // attached this exact descriptor; a remote binder yields null and falls through to the
            // Proxy.
            IInterface iin = ibinder.queryLocalInterface("com.fenlero.pamusicplayer.IPlayerService");
            if (iin != null && iin instanceof IPlayerService) {
                return (IPlayerService) iin;
            }
            return new Proxy(ibinder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so the object to pass across processes is this
            // instance.
            return this;
        }

        /**
         * Client-side implementation: every method follows the same sequence of obtaining two
         * Parcels, writing the token and arguments, calling transact with its fixed code, reading
         * the exception slot, reading any result and recycling both Parcels.
         */
        private static class Proxy implements IPlayerService {

            /**
             * Binder of the service object, kept for the Proxy's lifetime; every call goes through
             * it, and asBinder exposes it unchanged.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returning the wrapped remote binder, not the Proxy, lets callers link to death
                // or pass the same binder on to other processes.
                return this.remote;
            }

            @Override
            public void play() throws RemoteException {
                // Request and reply Parcels come from a shared pool; the finally block returns
                // both to the pool even when transact or readException throws, so neither may be
                // touched after the method returns.
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    // The token is written first because onTransact's enforceInterface reads it
                    // before anything else and rejects the call if it does not match this
                    // descriptor.
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // A flags value of 0 makes this a two-way call: the calling thread blocks
                    // until the service has run onTransact and filled the reply.
                    this.remote.transact(1, __data, __reply, 0);
                    // readException consumes the status slot that onTransact writes with
                    // writeNoException; if the service reported an exception instead, it is
                    // rethrown here in the client.
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(2, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(3, __data, __reply, 0);
                    __reply.readException();

                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void skipToNext() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(4, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void skipToPrevious() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(5, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void shutdown() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(6, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void setAlbum(Album album) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // Nullable Parcelables travel as a presence flag followed by the object's
                    // fields: 1 then the Album, or a lone 0 for null, which onTransact turns back
                    // into null with its readInt() != 0 check.
                    if (album != null) {
                        __data.writeInt(1);
                        album.writeToParcel(__data, 0);
                    } else {
                        __data.writeInt(0);
                    }
                    this.remote.transact(7, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void enqueue(List<PlayerState> tracks, int insertAt) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // writeTypedList writes the element count followed by each element, and writes
                    // -1 for a null list, which createTypedArrayList on the service side turns
                    // back into null.
                    __data.writeTypedList(tracks);
                    // insertAt follows the list because case 8 reads the list first and the int
                    // second; swapping these writes would misread both.
                    __data.writeInt(insertAt);
                    this.remote.transact(8, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void setConfig(PlaybackConfig playbackConfig) {
                try {
                    Parcel __data = Parcel.obtain();
                    Parcel __reply = Parcel.obtain();
                    try {
                        __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                        if (playbackConfig != null) {
                            __data.writeInt(1);
                            playbackConfig.writeToParcel(__data, 0);
                        } else {
                            __data.writeInt(0);
                        }
                        this.remote.transact(9, __data, __reply, 0);
                        __reply.readException();
                    } finally {
                        __reply.recycle();
                        __data.recycle();
                    }
                } catch(Throwable throwable) {
                    // rethrow never returns; writing throw in front of it tells the compiler this
                    // branch ends, so the method needs no return or throws clause.
                    throw Proxy.rethrow(throwable);
                }
            }

            @Override
            public void setPlaylist(Playlist playlist, List<PlayerState> list) {
                try {
                    Parcel __data = Parcel.obtain();
                    Parcel __reply = Parcel.obtain();
                    try {
                        __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                        if (playlist != null) {
                            __data.writeInt(1);
                            playlist.writeToParcel(__data, 0);
                        } else {
                            __data.writeInt(0);
                        }
                        // The playlist flag and fields come before the track list, matching case
                        // 10, which reads the Playlist first and then calls createTypedArrayList.
                        __data.writeTypedList(list);
                        this.remote.transact(10, __data, __reply, 0);
                        __reply.readException();
                    } finally {
                        __reply.recycle();
                        __data.recycle();
                    }
                } catch(Throwable throwable) {
                    throw Proxy.rethrow(throwable);
                }
            }

            @Override
            public void setShuffle(boolean enable, int seed) {
                try {
                    Parcel __data = Parcel.obtain();
                    Parcel __reply = Parcel.obtain();
                    try {
                        __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                        // The boolean travels as an int, 1 or 0, and the service decodes it with
                        // readInt() != 0, so any nonzero value would also read as true.
                        __data.writeInt(enable ? 1 : 0);
                        // The seed must follow the enable flag: case 11 reads both in one argument
                        // list, and Java evaluates arguments left to right, so the first readInt
                        // is the flag.
                        __data.writeInt(seed);
                        this.remote.transact(11, __data, __reply, 0);
                        __reply.readException();
                    } finally {
                        __reply.recycle();
                        __data.recycle();
                    }
                } catch(Throwable throwable) {
                    throw Proxy.rethrow(throwable);
                }
            }

            @Override
            public void setRepeatMode(int mode) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeInt(mode);
                    this.remote.transact(12, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void replaceTracks(List<PlayerState> tracks, int index) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeTypedList(tracks);
                    __data.writeInt(index);
                    this.remote.transact(13, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void addTrack(PlayerState track) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    if (track != null) {
                        __data.writeInt(1);
                        track.writeToParcel(__data, 0);
                    } else {
                        __data.writeInt(0);
                    }
                    this.remote.transact(14, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void enqueue(List<PlayerState> tracks) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeTypedList(tracks);
                    this.remote.transact(15, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void removeTrack(PlayerState track) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    if (track != null) {
                        __data.writeInt(1);
                        track.writeToParcel(__data, 0);
                    } else {
                        __data.writeInt(0);
                    }
                    this.remote.transact(16, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void removeTracks(List<PlayerState> tracks) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeTypedList(tracks);
                    this.remote.transact(17, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void removeAt(int index) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeInt(index);
                    this.remote.transact(18, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                // Starts as false so that a reply int of 0 leaves the answer false; only a nonzero
                // int read below sets it true.
                boolean playing = false;
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(19, __data, __reply, 0);
                    __reply.readException();
                    // The int is read only after readException, because the status slot comes
                    // first in the reply, ahead of the value that case 19 writes.
                    int n = __reply.readInt();
                    if (n != 0) {
                        playing = true;
                    }
                    return playing;
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public PlayerState getCurrentTrack() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(20, __data, __reply, 0);
                    __reply.readException();
                    // Reply layout for a nullable result mirrors the request side: a flag int,
                    // then the PlayerState fields only when the flag is nonzero, so a service
                    // returning null yields null here.
                    return __reply.readInt() != 0 ? PlayerState.CREATOR.createFromParcel(__reply) : null;
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public List<PlayerState> getQueue() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(21, __data, __reply, 0);
                    __reply.readException();
                    // The service writes the queue with writeTypedList, so a null queue on that
                    // side comes back as null here rather than as an empty list.
                    return __reply.createTypedArrayList(PlayerState.CREATOR);
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public int getCurrentIndex() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(22, __data, __reply, 0);
                    __reply.readException();
                    return __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public int getQueueSize() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(23, __data, __reply, 0);
                    __reply.readException();
                    return __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public List<PlayerState> getTrackRange(int startIndex, int endIndex) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // Start is written before end, matching case 24, which reads rangeStart and
                    // then rangeEnd; the service decides how the bounds are interpreted.
                    __data.writeInt(startIndex);
                    __data.writeInt(endIndex);
                    this.remote.transact(24, __data, __reply, 0);
                    __reply.readException();
                    return __reply.createTypedArrayList(PlayerState.CREATOR);
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public int getRepeatMode() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(25, __data, __reply, 0);
                    __reply.readException();
                    return __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public int getVolume() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(26, __data, __reply, 0);
                    __reply.readException();
                    return __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public PlaybackState getPlaybackState() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(27, __data, __reply, 0);
                    __reply.readException();
                    // Same flag-then-object convention as getCurrentTrack; a flag of 0 means the
                    // service had no PlaybackState and null is returned.
                    return __reply.readInt() != 0 ? PlaybackState.CREATOR.createFromParcel(__reply) : null;
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void setState(PlaybackState playbackState) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // A null state is sent as a lone 0, and case 28 passes null to setState in
                    // that case.
                    if (playbackState != null) {
                        __data.writeInt(1);
                        playbackState.writeToParcel(__data, 0);
                    } else {
                        __data.writeInt(0);
                    }
                    this.remote.transact(28, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public int getAudioSessionId() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(29, __data, __reply, 0);
                    __reply.readException();
                    return __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void setVolume(int volume) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    __data.writeInt(volume);
                    this.remote.transact(30, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public long getPosition() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    this.remote.transact(31, __data, __reply, 0);
                    __reply.readException();
                    // The reply must be read with readLong because case 31 writes a long; reading
                    // an int here would take only part of the value.
                    return __reply.readLong();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                try {
                    __data.writeInterfaceToken("com.fenlero.pamusicplayer.IPlayerService");
                    // seekTo sends a long, and case 32 reads it back with readLong, keeping both
                    // sides at eight bytes.
                    __data.writeLong(position);
                    this.remote.transact(32, __data, __reply, 0);
                    __reply.readException();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                // At each call site T is inferred as RuntimeException, so the compiler asks for no
                // throws clause, and the unchecked cast is erased at runtime, so th leaves with
                // its real class, such as RemoteException. The RuntimeException return type is
                // never produced and only lets callers write throw rethrow(...).
                T t = (T) th;
                throw t;
            }

        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Every numbered case leaves this true; only the default branch can change it, to
            // whatever the Binder superclass returns.
            boolean handled = true;
            switch (code) {
                // Answers the framework's descriptor query with the interface name, and does so
                // without enforceInterface because this query carries no token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.fenlero.pamusicplayer.IPlayerService");
                    break;
                case 1:
                    // enforceInterface reads the token Proxy wrote first and throws if it is not
                    // this descriptor, so calls meant for another interface never reach play.
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.play();
                    // writeNoException is written only after the call returns normally, so an
                    // exception thrown by the implementation leaves onTransact before any success
                    // status is written.
                    reply.writeNoException();
                    break;
                case 2:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.pause();
                    reply.writeNoException();
                    break;
                case 3:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.stop();
                    reply.writeNoException();
                    break;
                case 4:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.skipToNext();
                    reply.writeNoException();
                    break;
                case 5:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.skipToPrevious();
                    reply.writeNoException();
                    break;
                case 6:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.shutdown();
                    reply.writeNoException();
                    break;
                case 7:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // Reads the presence flag and builds an Album only when it is nonzero, so a
                    // client passing null arrives here as null.
                    this.setAlbum(parcel.readInt() != 0 ? Album.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    break;
                case 8:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // The list is read before the position because Proxy.enqueue writes them in
                    // that order; createTypedArrayList yields null when the client sent a null
                    // list.
                    List<PlayerState> enqueueTracks = parcel.createTypedArrayList(PlayerState.CREATOR);
                    int enqueuePosition = parcel.readInt();
                    this.enqueue(enqueueTracks, enqueuePosition);
                    reply.writeNoException();
                    break;
                case 9:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.setConfig(parcel.readInt() != 0 ? PlaybackConfig.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    break;
                case 10:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // The flagged Playlist must be consumed from the Parcel before the track list,
                    // since its fields sit ahead of the list data.
                    Playlist playlist = parcel.readInt() != 0 ? Playlist.CREATOR.createFromParcel(parcel) : null;
                    List<PlayerState> playlistTracks = parcel.createTypedArrayList(PlayerState.CREATOR);
                    this.setPlaylist(playlist, playlistTracks);
                    reply.writeNoException();
                    break;
                case 11:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // Both reads happen inside one argument list; left-to-right evaluation makes
                    // the first readInt the enable flag and the second the seed, matching the
                    // order Proxy wrote them.
                    this.setShuffle(parcel.readInt() != 0, parcel.readInt());
                    reply.writeNoException();
                    break;
                case 12:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.setRepeatMode(parcel.readInt());
                    reply.writeNoException();
                    break;
                case 13:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    List<PlayerState> replacementTracks = parcel.createTypedArrayList(PlayerState.CREATOR);
                    int replacementIndex = parcel.readInt();
                    this.replaceTracks(replacementTracks, replacementIndex);
                    reply.writeNoException();
                    break;
                case 14:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.addTrack(parcel.readInt() != 0 ? PlayerState.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    break;
                case 15:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // Code 15 carries only a list, unlike code 8, so this case calls the
                    // one-argument enqueue.
                    List<PlayerState> appendedTracks = parcel.createTypedArrayList(PlayerState.CREATOR);
                    this.enqueue(appendedTracks);
                    reply.writeNoException();
                    break;
                case 16:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.removeTrack(parcel.readInt() != 0 ? PlayerState.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    break;
                case 17:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    List<PlayerState> removedTracks = parcel.createTypedArrayList(PlayerState.CREATOR);
                    this.removeTracks(removedTracks);
                    reply.writeNoException();
                    break;
                case 18:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.removeAt(parcel.readInt());
                    reply.writeNoException();
                    break;
                case 19:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // The result is held in a variable so that writeNoException goes into reply
                    // before the value, the order in which Proxy.isPlaying reads them.
                    boolean playing = this.isPlaying();
                    reply.writeNoException();
                    reply.writeInt(playing ? 1 : 0);
                    break;
                case 20:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    PlayerState currentTrack = this.getCurrentTrack();
                    reply.writeNoException();
                    // A non-null track is written as flag 1 plus its fields and then breaks out
                    // early; falling through to the lone 0 below would corrupt the reply.
                    if (currentTrack != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value rather
                        // than an argument, a flag that a Parcelable's writeToParcel may consult.
                        currentTrack.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    reply.writeInt(0);
                    break;
                case 21:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    List<PlayerState> queue = this.getQueue();
                    reply.writeNoException();
                    // A null queue is written as count -1 and arrives at the client as null.
                    reply.writeTypedList(queue);
                    break;
                case 22:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int currentIndex = this.getCurrentIndex();
                    reply.writeNoException();
                    reply.writeInt(currentIndex);
                    break;
                case 23:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int queueSize = this.getQueueSize();
                    reply.writeNoException();
                    reply.writeInt(queueSize);
                    break;
                case 24:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int rangeStart = parcel.readInt();
                    int rangeEnd = parcel.readInt();
                    // Both bounds are read before the call, start then end, and passed straight
                    // through; the reply holds the status slot and then the typed list.
                    List<PlayerState> trackRange = this.getTrackRange(rangeStart, rangeEnd);
                    reply.writeNoException();
                    reply.writeTypedList(trackRange);
                    break;
                case 25:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int repeatMode = this.getRepeatMode();
                    reply.writeNoException();
                    reply.writeInt(repeatMode);
                    break;
                case 26:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int volume = this.getVolume();
                    reply.writeNoException();
                    reply.writeInt(volume);
                    break;
                case 27:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    PlaybackState playbackState = this.getPlaybackState();
                    reply.writeNoException();
                    // Same early-break pattern as case 20: flag 1 and the state's fields, or a
                    // lone 0 when getPlaybackState returns null.
                    if (playbackState != null) {
                        reply.writeInt(1);
                        playbackState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        break;
                    }
                    reply.writeInt(0);
                    break;
                case 28:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    this.setState(parcel.readInt() != 0 ? PlaybackState.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    break;
                case 29:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    int audioSessionId = this.getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(audioSessionId);
                    break;
                case 30:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // The volume is sent as a plain int with no range check at this layer; any
                    // clamping is left to setVolume.
                    int newVolume = parcel.readInt();
                    this.setVolume(newVolume);
                    reply.writeNoException();
                    break;
                case 31:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    long position = this.getPosition();
                    reply.writeNoException();
                    reply.writeLong(position);
                    break;
                case 32:
                    parcel.enforceInterface("com.fenlero.pamusicplayer.IPlayerService");
                    // readLong must pair with Proxy.seekTo's writeLong so the full 64-bit value
                    // arrives.
                    long seekPosition = parcel.readLong();
                    this.seekTo(seekPosition);
                    reply.writeNoException();
                    break;
                default:
                    // Unknown codes, and framework codes such as ping or dump, go to Binder's own
                    // handling, which supplies the boolean returned below.
                    handled = super.onTransact(code, parcel, reply, flags);

            }
            return handled;

        }

    }

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    void skipToNext() throws RemoteException;

    void skipToPrevious() throws RemoteException;

    void shutdown() throws RemoteException;

    void setAlbum(Album album) throws RemoteException;

    /**
     * Sent as transaction 8, with the list written before the int.
     */
    void enqueue(List<PlayerState> tracks, int insertAt) throws RemoteException;

    /**
     * Declared without RemoteException; the Proxy still reports remote failures by rethrowing them
     * unchecked.
     */
    void setConfig(PlaybackConfig config);

    /**
     * Sent as transaction 10: a flagged, nullable Playlist followed by a typed list. Like
     * setConfig, it declares no checked exception.
     */
    void setPlaylist(Playlist playlist, List<PlayerState> tracks);

    /**
     * Sent as transaction 11; the flag travels as an int of 1 or 0, followed by the seed.
     */
    void setShuffle(boolean enable, int seed);

    void setRepeatMode(int mode) throws RemoteException;

    void replaceTracks(List<PlayerState> tracks, int startIndex) throws RemoteException;

    void addTrack(PlayerState track) throws RemoteException;

    /**
     * Transaction 15: an overload with no position argument, separate from the two-argument
     * enqueue on code 8.
     */
    void enqueue(List<PlayerState> tracks) throws RemoteException;

    void removeTrack(PlayerState track) throws RemoteException;

    void removeTracks(List<PlayerState> tracks) throws RemoteException;

    void removeAt(int index) throws RemoteException;

    /**
     * Transaction 19; the reply carries an int that the Proxy treats as true when nonzero.
     */
    boolean isPlaying() throws RemoteException;

    /**
     * Transaction 20; may return null, encoded in the reply as a flag of 0.
     */
    PlayerState getCurrentTrack() throws RemoteException;

    List<PlayerState> getQueue() throws RemoteException;

    int getCurrentIndex() throws RemoteException;

    int getQueueSize() throws RemoteException;

    /**
     * Transaction 24; the two ints are sent start first, and the range rules live in the
     * implementation.
     */
    List<PlayerState> getTrackRange(int startIndex, int endIndex) throws RemoteException;

    int getRepeatMode() throws RemoteException;

    int getVolume() throws RemoteException;

    PlaybackState getPlaybackState() throws RemoteException;

    void setState(PlaybackState state) throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    long getPosition() throws RemoteException;

    /**
     * Transaction 32; the argument travels as a 64-bit long.
     */
    void seekTo(long milliseconds) throws RemoteException;

}
