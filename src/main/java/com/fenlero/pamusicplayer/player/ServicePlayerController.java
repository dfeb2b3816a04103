/*
 * Binds the player service, forwards playback commands to it, and republishes its state as cached
 * Rx streams. Until the binding arrives, one shared invocation handler behind two proxies records
 * each call, and the calls are replayed in order once it does. The replay comes after a saved
 * snapshot is loaded into a service whose queue is empty. Each update broadcast makes
 * updatePlayerInfo read a new PlaybackState and emit only the values that changed. It also
 * schedules position polling on the main thread while playing and writes the snapshot to a file.
 * After a disconnect the service reference is cleared, so later commands are recorded again.
 */
package com.fenlero.pamusicplayer.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import com.fenlero.pamusicplayer.IPlayerService;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.model.PlaybackConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The player controller of the app: it binds {@link PlaybackService}, sends it the commands and
 * republishes its state as streams. Commands given before the service is bound wait and reach it
 * in order once it is. The service's state is read again whenever it reports a change (through
 * {@link Listener}) and is saved to a file each time, so that a new service starts where the
 * last one stopped.
 */
public class ServicePlayerController implements PlayerController {

    /**
     * How often the position is read while playing, in ms.
     */
    private static final int POSITION_POLL_INTERVAL = 200;
    /**
     * The album id is appended to this URI to build the URI for one album's artwork.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    private final Context context;
    private final File stateFile;
    /**
     * Bound to the main looper, so position polls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionPoll = new PositionPoll();
    private final PendingCalls pendingCalls = new PendingCalls();
    /**
     * Through this proxy, IPlayerService calls made before binding go to pendingCalls; any result
     * they would return comes back null.
     */
    private final IPlayerService pendingService = (IPlayerService) Proxy.newProxyInstance(
            IPlayerService.class.getClassLoader(), new Class[]{IPlayerService.class},
            pendingCalls);
    /**
     * Controller commands that must read the live service first are recorded through this proxy,
     * in the same list and order as the service calls.
     */
    private final PlayerController pendingCommands = (PlayerController) Proxy.newProxyInstance(
            PlayerController.class.getClassLoader(), new Class[]{PlayerController.class},
            pendingCalls);
    private IPlayerService service;
    private Listener listener;
    /**
     * Album whose artwork was emitted last; -1 when the queue was empty.
     */
    private long artworkAlbumId = -1;

    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create();
    private final BehaviorSubject<Song> nowPlaying = BehaviorSubject.create();
    private final BehaviorSubject<PlayerState> currentTrack = BehaviorSubject.create();
    private final BehaviorSubject<List<Song>> queue = BehaviorSubject.create();
    private final BehaviorSubject<Integer> queuePosition = BehaviorSubject.create();
    private final BehaviorSubject<Integer> currentPosition = BehaviorSubject.create();
    private final BehaviorSubject<Integer> duration = BehaviorSubject.create();
    private final BehaviorSubject<Bitmap> artwork = BehaviorSubject.create();
    /**
     * Starts at 0, meaning no sleep timer, so getValue never returns null when it is unboxed
     * later.
     */
    private final BehaviorSubject<Long> sleepTimerEndTime = BehaviorSubject.create(0L);
    private final BehaviorSubject<PlaybackState> playbackState = BehaviorSubject.create();

    public ServicePlayerController(Context context) {
        this.context = context;
        this.stateFile = new File(context.getFilesDir(), "playback_state");
        // The service field stays null until onServiceConnected runs, and calls made in the
        // meantime are recorded.
        context.bindService(new Intent(context, PlaybackService.class), new Connection(),
                Context.BIND_AUTO_CREATE);
    }

    /**
     * The bound service, or the stand-in that keeps the commands until it is bound.
     */
    private IPlayerService service() {
        return service != null ? service : pendingService;
    }

    /**
     * Keeps the songs' order; an empty list gives an empty list.
     */
    private static List<PlayerState> toTracks(List<Song> songs) {
        List<PlayerState> tracks = new ArrayList<>(songs.size());
        for (Song song : songs) {
            tracks.add(new PlayerState(song));
        }
        return tracks;
    }

    @Override
    public void play() {
        try {
            service().play();
        } catch (RemoteException e) {
            Timber.e(e, "Failed to play");
        }
    }

    @Override
    public void pause() {
        try {
            service().pause();
        } catch (RemoteException e) {
            Timber.e(e, "Failed to pause");
        }
    }

    @Override
    public void togglePlay() {
        // Before binding there is no playing flag to read, so the call is recorded and runs again
        // on this controller once the service is set.
        if (service == null) {
            pendingCommands.togglePlay();
            return;
        }
        try {
            if (service.isPlaying()) {
                service.pause();
            } else {
                service.play();
            }
        } catch (RemoteException e) {
            Timber.e(e, "Failed to toggle play");
        }
    }

    @Override
    public void skip() {
        try {
            service().skipToNext();
        } catch (RemoteException e) {
            Timber.e(e, "Failed to skip");
        }
    }

    @Override
    public void previous() {
        try {
            service().skipToPrevious();
        } catch (RemoteException e) {
            Timber.e(e, "Failed to go back");
        }
    }

    @Override
    public void seek(int position) {
        try {
            service().seekTo(position);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to seek");
        }
    }

    @Override
    public void setQueue(List<Song> newQueue, int newPosition) {
        try {
            service().replaceTracks(toTracks(newQueue), newPosition);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to set the queue");
        }
    }

    @Override
    public void replaceQueue(List<Song> songs) {
        setQueue(songs, 0);
    }

    @Override
    public void appendQueue(List<Song> songs) {
        try {
            service().enqueue(toTracks(songs));
        } catch (RemoteException e) {
            Timber.e(e, "Failed to add to the queue");
        }
    }

    @Override
    public void queueNext(List<Song> songs) {
        // The insert index depends on the live current index, so the whole command waits for
        // binding.
        if (service == null) {
            pendingCommands.queueNext(songs);
            return;
        }
        try {
            // If the current index is 2, the songs go in from index 3, directly after the playing
            // song.
            service.enqueue(toTracks(songs), service.getCurrentIndex() + 1);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to add to the queue");
        }
    }

    /**
     * Plays the song at the given index of the queue as shown; the queue keeps its order.
     */
    @Override
    public void changeSong(int queuePosition) {
        if (service == null) {
            pendingCommands.changeSong(queuePosition);
            return;
        }
        try {
            PlaybackState state = service.getPlaybackState();
            // Only the index changes and the position goes back to 0. The index counts in the
            // queue as shown, which is the shuffled order while shuffle is on.
            service.setState(new PlaybackState(state.getQueue(), state.getUnshuffledQueue(),
                    queuePosition, 0, state.isShuffle(), state.getSeed(), state.getRepeatMode(),
                    state.getAlbum(), state.getPlaylist()));
            service.play();
        } catch (RemoteException e) {
            Timber.e(e, "Failed to change the song");
        }
    }

    @Override
    public void removeFromQueue(int queuePosition) {
        try {
            service().removeAt(queuePosition);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to remove from the queue");
        }
    }

    /**
     * Sets the queue in its new order; the song playing goes on from where it was.
     */
    @Override
    public void moveQueueItem(int fromPosition, int toPosition) {
        if (service == null) {
            pendingCommands.moveQueueItem(fromPosition, toPosition);
            return;
        }
        try {
            PlaybackState state = service.getPlaybackState();
            List<PlayerState> tracks = state.getQueue();
            // Example: with queue [A,B,C,D], moving from 0 to 2 gives [B,C,A,D].
            tracks.add(toPosition, tracks.remove(fromPosition));
            int index = state.getQueueIndex();
            // Keeps the index on the song that was playing. With B at index 1, moving from 0 to 2
            // lowers the index to 0. Moving from 3 to 0 raises it to 2.
            if (fromPosition == index) {
                index = toPosition;
            } else if (fromPosition < index && toPosition >= index) {
                index--;
            } else if (fromPosition > index && toPosition <= index) {
                index++;
            }
            service.setState(new PlaybackState(tracks, state.getUnshuffledQueue(), index,
                    state.getPosition(), state.isShuffle(), state.getSeed(),
                    state.getRepeatMode(), state.getAlbum(), state.getPlaylist()));
        } catch (RemoteException e) {
            Timber.e(e, "Failed to move a song of the queue");
        }
    }

    @Override
    public void setShuffle(boolean shuffle) {
        // A new random seed is sent each time, so turning shuffle on again gives a new order.
        service().setShuffle(shuffle, new Random().nextInt());
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        try {
            service().setRepeatMode(repeatMode);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to set the repeat mode");
        }
    }

    @Override
    public void setSleepTimerEndTime(long endTime) {
        service().setConfig(new PlaybackConfig(endTime));
        // The stream updates at once, even while setConfig is still recorded and waiting for
        // binding.
        sleepTimerEndTime.onNext(endTime);
    }

    @Override
    public void disableSleepTimer() {
        setSleepTimerEndTime(0);
    }

    @Override
    public Observable<Boolean> isPlaying() {
        return playing;
    }

    @Override
    public Observable<Song> getNowPlaying() {
        return nowPlaying;
    }

    @Override
    public Observable<PlayerState> getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public Observable<PlaybackState> getPlaybackState() {
        return playbackState;
    }

    @Override
    public Observable<List<Song>> getQueue() {
        return queue;
    }

    @Override
    public Observable<Integer> getQueuePosition() {
        return queuePosition;
    }

    @Override
    public Observable<Integer> getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public Observable<Integer> getDuration() {
        return duration;
    }

    @Override
    public Observable<Bitmap> getArtwork() {
        return artwork;
    }

    @Override
    public Observable<Long> getSleepTimerEndTime() {
        return sleepTimerEndTime;
    }

    /**
     * Emits the value unless the subject already holds an equal one.
     */
    private static <T> void set(BehaviorSubject<T> subject, T value) {
        T old = subject.getValue();
        // Emits when the subject is empty, or when the new value differs from the old by equals.
        // Two nulls count as equal. A new list equal to the held one emits nothing.
        if (!subject.hasValue() || (value == null ? old != null : !value.equals(old))) {
            subject.onNext(value);
        }
    }

    /**
     * Reads the service's state into the streams and saves it.
     */
    void updatePlayerInfo() {
        if (service == null) {
            return;
        }
        try {
            PlaybackState state = service.getPlaybackState();
            boolean isPlaying = service.isPlaying();
            List<Song> songs = new ArrayList<>();
            for (PlayerState track : state.getQueue()) {
                songs.add(track.toSong());
            }
            // The snapshot's index must be within the queue; it is only read when the queue is not
            // empty.
            Song song = songs.isEmpty() ? null : songs.get(state.getQueueIndex());
            // Emitted every time, unlike the streams below, so each broadcast reaches the
            // subscribers of the whole state.
            playbackState.onNext(state);
            set(queue, songs);
            set(queuePosition, state.getQueueIndex());
            set(currentTrack, song == null ? null : state.getQueue().get(state.getQueueIndex()));
            set(nowPlaying, song);
            set(duration, song == null ? 0 : (int) song.getDuration());
            set(currentPosition, (int) state.getPosition());
            set(playing, isPlaying);
            long albumId = song == null ? -1 : song.getAlbumId();
            // Artwork is read from the media store only on the first update or when the album
            // changes. An empty queue emits null once, using -1.
            if (!artwork.hasValue() || albumId != artworkAlbumId) {
                artworkAlbumId = albumId;
                artwork.onNext(song == null ? null : loadArtwork(albumId));
            }
            long endTime = sleepTimerEndTime.getValue();
            // A timer whose end time has passed is shown as off, but only when the next update
            // arrives.
            if (endTime != 0 && System.currentTimeMillis() >= endTime) {
                sleepTimerEndTime.onNext(0L);
            }
            // Removing first leaves at most one poll pending, however many updates arrive.
            handler.removeCallbacks(positionPoll);
            if (isPlaying) {
                handler.postDelayed(positionPoll, POSITION_POLL_INTERVAL);
            }
            // Saved after every update, so the file always holds the last state that was read.
            saveState(state);
        } catch (RemoteException e) {
            Timber.e(e, "Failed to read the player's state");
        }
    }

    /**
     * The album's artwork from the media store, or null when it has none.
     */
    private Bitmap loadArtwork(long albumId) {
        try (InputStream in = context.getContentResolver()
                .openInputStream(ContentUris.withAppendedId(ALBUM_ART_URI, albumId))) {
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            Timber.e(e, "Failed to read the artwork");
            return null;
        }
    }

    private void saveState(PlaybackState state) {
        Parcel parcel = Parcel.obtain();
        // Opening the stream truncates the file, so a failed write can leave it partial or empty.
        try (FileOutputStream out = new FileOutputStream(stateFile)) {
            state.writeToParcel(parcel, 0);
            out.write(parcel.marshall());
        } catch (IOException e) {
            Timber.e(e, "Failed to save the player's state");
        } finally {
            // The parcel is recycled on every path, including failures.
            parcel.recycle();
        }
    }

    /**
     * The state saved last, or null when none was saved.
     */
    private PlaybackState readState() {
        if (!stateFile.exists()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try (FileInputStream in = new FileInputStream(stateFile)) {
            byte[] bytes = new byte[(int) stateFile.length()];
            int read = 0;
            // read() may return fewer bytes than asked, so the loop keeps reading until the buffer
            // matches the file's length.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data; reading must start again from
            // 0.
            parcel.setDataPosition(0);
            return PlaybackState.CREATOR.createFromParcel(parcel);
        } catch (IOException e) {
            Timber.e(e, "Failed to read the saved player's state");
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private class Connection implements ServiceConnection {

        /**
         * A new service with an empty queue takes the saved state; then the commands given
         * before the binding reach it in order.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Without a binder there is no service to talk to; the commands keep waiting.
            if (binder == null) {
                return;
            }
            service = IPlayerService.Stub.asInterface(binder);
            try {
                // Only a service with an empty queue is restored, so a service that is still
                // running keeps its own queue.
                if (service.getQueueSize() == 0) {
                    PlaybackState saved = readState();
                    if (saved != null) {
                        service.setState(saved);
                    }
                }
                // Replay runs after the restore, so recorded commands act on the restored queue.
                // If replay throws, the listener is still registered below.
                pendingCalls.replay(service, ServicePlayerController.this);
            } catch (RemoteException e) {
                Timber.e(e, "Failed to restore the player's state");
            }
            // A new listener is made on each connection, because the old one was unregistered when
            // the service disconnected.
            listener = new Listener(context);
            LocalBroadcastManager.getInstance(context).registerReceiver(listener,
                    new IntentFilter(PlaybackService.ACTION_UPDATE));
            // Fills the streams right away instead of waiting for the first broadcast.
            updatePlayerInfo();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes later commands go to the recorder again until the service
            // reconnects.
            service = null;
            handler.removeCallbacks(positionPoll);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(listener);
        }
    }

    /**
     * Keeps the calls made before the service is bound: commands for the service, and the
     * controller's commands that read the service's state first. Once it is bound they are made
     * in order, on the service or on the controller.
     */
    private static class PendingCalls implements InvocationHandler {

        /**
         * Parallel lists: entry i of arguments holds the arguments of entry i of methods.
         */
        private final List<Method> methods = new ArrayList<>();
        private final List<Object[]> arguments = new ArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            methods.add(method);
            arguments.add(args);
            // Methods called through the proxies get null back; one returning a primitive would
            // throw NullPointerException, so only commands with no result go through them.
            return null;
        }

        void replay(IPlayerService service, PlayerController controller)
                throws RemoteException {
            try {
                for (int i = 0; i < methods.size(); i++) {
                    Method method = methods.get(i);
                    // A method declared by IPlayerService goes to the service; any other goes to
                    // the controller, whose service field is already set, so it takes its direct
                    // path.
                    method.invoke(method.getDeclaringClass() == IPlayerService.class
                            ? service : controller, arguments.get(i));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // A RemoteException from the target goes back to onServiceConnected, which logs
                // it.
                if (e.getCause() instanceof RemoteException) {
                    throw (RemoteException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } finally {
                // Both lists are cleared even when a call fails, so the calls after a failed one
                // are dropped and never run.
                methods.clear();
                arguments.clear();
            }
        }
    }

    private class PositionPoll implements Runnable {

        @Override
        public void run() {
            // Polls keep going only after a successful read; a failure stops them until the next
            // update starts them again.
            try {
                set(currentPosition, (int) service.getPosition());
                handler.postDelayed(this, POSITION_POLL_INTERVAL);
            } catch (RemoteException e) {
                Timber.e(e, "Failed to read the position");
            }
        }
    }

    /**
     * Told by {@link PlaybackService} each time its state changes (a local broadcast of
     * {@link PlaybackService#ACTION_UPDATE}); it has the controller read the state again.
     * Registered once the service is bound, after the controller is made.
     */
    public static class Listener extends BroadcastReceiver {

        /**
         * Filled by the application component in the constructor.
         */
        PlayerController playerController;

        public Listener(Context context) {
            JockeyApplication.getComponent(context).injectPlayerListener(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ((ServicePlayerController) playerController).updatePlayerInfo();
        }
    }
}
