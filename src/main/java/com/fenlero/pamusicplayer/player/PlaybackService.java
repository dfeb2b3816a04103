package com.fenlero.pamusicplayer.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.fenlero.pamusicplayer.IPlayerService;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.player.model.PlaybackConfig;
import com.fenlero.pamusicplayer.player.model.Playlist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

/**
 * Plays the queue with a {@link MediaPlayer}, so playback goes on while screens come and go. The
 * app binds it (ServicePlayerController) and talks to it through {@link IPlayerService}; after
 * each change it broadcasts {@link #ACTION_UPDATE} locally, within the app's process. The queue is kept in play order;
 * while shuffle is on, the order before shuffling is kept beside it and comes back when shuffle
 * is turned off.
 */
public class PlaybackService extends Service {

    public static final String ACTION_UPDATE = "com.fenlero.pamusicplayer.player.ACTION_UPDATE";

    /**
     * Package-private because Dagger cannot inject private fields; it is set in onCreate.
     */
    LibraryStore libraryStore;

    /**
     * Holds the play order; while it is not empty, queueIndex points into it.
     */
    private final List<PlayerState> queue = new ArrayList<>();
    /**
     * Non-null only while shuffle is on: the order before shuffling, plus any tracks added since,
     * at its end.
     */
    private List<PlayerState> unshuffledQueue;
    private int queueIndex;
    private boolean shuffle;
    private int seed;
    private int repeatMode = PlayerController.REPEAT_NONE;
    /**
     * Ranges from 0 to 100 and is divided by 100 for the media player, so 50 gives 0.5.
     */
    private int volume = 100;
    private Album album;
    private Playlist playlist;

    private MediaPlayer mediaPlayer;
    /**
     * Whether the current track is loaded into the media player.
     */
    private boolean prepared;
    private Handler handler;
    /**
     * A single instance, so removeCallbacks can cancel the pending timer.
     */
    private final Runnable sleepTimer = new SleepTimer();
    private final IBinder binder = new ServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first, so libraryStore is set before any call arrives.
        JockeyApplication.getComponent(this).injectPlaybackService(this);
        handler = new Handler();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // A pending sleep timer is dropped first, or it would touch the released player.
        handler.removeCallbacks(sleepTimer);
        mediaPlayer.release();
        super.onDestroy();
    }

    private void notifyUpdate() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_UPDATE));
    }

    /**
     * Loads the current track into the media player, and starts it if asked. A track that cannot
     * be read leaves the player empty.
     */
    private void load(boolean play) {
        // reset returns the player to the idle state, the only one setDataSource accepts. Clearing
        // prepared first leaves it false if loading fails.
        mediaPlayer.reset();
        prepared = false;
        if (queue.isEmpty()) {
            return;
        }
        try {
            mediaPlayer.setDataSource(queue.get(queueIndex).getLocation());
            // Blocks until the file is loaded.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(volume / 100f, volume / 100f);
            prepared = true;
            if (play) {
                mediaPlayer.start();
            }
        } catch (IOException e) {
            // Only IOException is caught; the index stays and the player stays empty.
            Timber.e(e, "Failed to load %s", queue.get(queueIndex).getLocation());
        }
    }

    private boolean playing() {
        // The player is queried only once a track is loaded.
        return prepared && mediaPlayer.isPlaying();
    }

    /**
     * Puts the current track first and the rest of the unshuffled order after it, shuffled with
     * the seed.
     */
    private void shuffleQueue() {
        // Starting from the unshuffled order means one seed always gives one order, however often
        // the queue is reshuffled.
        List<PlayerState> order = new ArrayList<>(unshuffledQueue);
        if (!queue.isEmpty()) {
            PlayerState current = queue.get(queueIndex);
            order.remove(current);
            Collections.shuffle(order, new Random(seed));
            order.add(0, current);
        }
        queue.clear();
        queue.addAll(order);
        queueIndex = 0;
    }

    private void remove(int index) {
        PlayerState track = queue.remove(index);
        if (shuffle) {
            unshuffledQueue.remove(track);
        }
        // A track before the current one is gone, so the index moves down to stay on the same
        // track.
        if (index < queueIndex) {
            queueIndex--;
        } else if (index == queueIndex) {
            // Read before load resets the player.
            boolean wasPlaying = playing();
            // Clamped into the shortened queue: removing index 2 of 3 leaves index 1, the new
            // last. An emptied queue gives 0 and an empty player.
            queueIndex = Math.max(0, Math.min(queueIndex, queue.size() - 1));
            load(wasPlaying);
        }
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * Repeat one plays the track again; otherwise the next track plays, and after the last
         * one the first again under repeat all. Without repeat the queue ends on its last track.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (repeatMode == PlayerController.REPEAT_ONE) {
                // After completion, start plays the track again from its beginning.
                mediaPlayer.start();
            } else if (queueIndex + 1 < queue.size()) {
                queueIndex++;
                load(true);
            } else if (repeatMode == PlayerController.REPEAT_ALL) {
                queueIndex = 0;
                load(true);
            }
            // Sent even when the queue has ended and nothing new plays.
            notifyUpdate();
        }
    }

    private class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

        /**
         * A seek ends after seekTo returns; the new position is told then.
         */
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            notifyUpdate();
        }
    }

    private class SleepTimer implements Runnable {

        @Override
        public void run() {
            if (playing()) {
                mediaPlayer.pause();
            }
            notifyUpdate();
        }
    }

    private class ServiceBinder extends IPlayerService.Stub {

        @Override
        public void play() {
            // After stop or a failed load the track is loaded again; the second check covers a
            // load that fails.
            if (!prepared) {
                load(false);
            }
            if (prepared) {
                mediaPlayer.start();
            }
            notifyUpdate();
        }

        @Override
        public void pause() {
            if (playing()) {
                mediaPlayer.pause();
            }
            notifyUpdate();
        }

        /**
         * Stops playback; the next play starts the current track from its beginning.
         */
        @Override
        public void stop() {
            if (prepared) {
                mediaPlayer.stop();
                // A stopped player must be prepared again before start, so the next play reloads.
                prepared = false;
            }
            notifyUpdate();
        }

        /**
         * After the last track comes the first; it plays on only under a repeat mode.
         */
        @Override
        public void skipToNext() {
            if (queue.isEmpty()) {
                return;
            }
            boolean wasPlaying = playing();
            // With 3 tracks at index 2 it wraps to 0; REPEAT_ONE counts as a repeat mode here.
            boolean wraps = queueIndex + 1 == queue.size();
            queueIndex = wraps ? 0 : queueIndex + 1;
            load(wasPlaying && (!wraps || repeatMode != PlayerController.REPEAT_NONE));
            notifyUpdate();
        }

        /**
         * Before the first track comes the last under repeat all; otherwise the first track
         * starts again.
         */
        @Override
        public void skipToPrevious() {
            if (queue.isEmpty()) {
                return;
            }
            boolean wasPlaying = playing();
            if (queueIndex > 0) {
                queueIndex--;
            } else if (repeatMode == PlayerController.REPEAT_ALL) {
                queueIndex = queue.size() - 1;
            }
            load(wasPlaying);
            notifyUpdate();
        }

        @Override
        public void shutdown() {
            stop();
            stopSelf();
        }

        /**
         * Records the album the queue was set from (null for none); it is part of the state.
         */
        @Override
        public void setAlbum(Album album) {
            PlaybackService.this.album = album;
            notifyUpdate();
        }

        /**
         * Inserts the tracks before the given index (at most the queue's size). Into an empty
         * queue they come with the first one loaded; while shuffle is on they join the end of
         * the unshuffled order.
         */
        @Override
        public void enqueue(List<PlayerState> tracks, int insertAt) {
            boolean wasEmpty = queue.isEmpty();
            int at = Math.min(insertAt, queue.size());
            queue.addAll(at, tracks);
            if (shuffle) {
                unshuffledQueue.addAll(tracks);
            }
            if (wasEmpty) {
                queueIndex = 0;
                load(false);
            } else if (at <= queueIndex) {
                queueIndex += tracks.size();
            }
            notifyUpdate();
        }

        /**
         * Sets the sleep timer: playback pauses at the config's end time (none when 0).
         */
        @Override
        public void setConfig(PlaybackConfig config) {
            // Only one timer is pending at a time; an end time of 0 just cancels.
            handler.removeCallbacks(sleepTimer);
            long endTime = config.getSleepTimerEndTime();
            if (endTime != 0) {
                // The delay is taken from the wall clock once. An end time already past gives a
                // delay of 0 or less, and the timer runs as soon as the handler can.
                handler.postDelayed(sleepTimer, endTime - System.currentTimeMillis());
            }
        }

        @Override
        public void setPlaylist(Playlist playlist, List<PlayerState> tracks) {
            // replaceTracks clears the playlist, so the playlist is set after it.
            replaceTracks(tracks, 0);
            PlaybackService.this.playlist = playlist;
        }

        /**
         * The seed orders the shuffle, so one seed and queue always give the same order.
         */
        @Override
        public void setShuffle(boolean enable, int seed) {
            if (enable) {
                if (!shuffle) {
                    // Only the first enable saves the order; enabling again with a new seed
                    // reshuffles that saved order.
                    unshuffledQueue = new ArrayList<>(queue);
                }
                PlaybackService.this.seed = seed;
                shuffleQueue();
            } else if (shuffle) {
                PlayerState current = queue.isEmpty() ? null : queue.get(queueIndex);
                queue.clear();
                queue.addAll(unshuffledQueue);
                // A track that is not found, or no current track, gives -1, so the index falls
                // back to 0.
                queueIndex = Math.max(0, queue.indexOf(current));
                unshuffledQueue = null;
            }
            // Set last, because the branches above test the old value.
            shuffle = enable;
            notifyUpdate();
        }

        @Override
        public void setRepeatMode(int mode) {
            repeatMode = mode;
            notifyUpdate();
        }

        /**
         * Replaces the queue and plays it from the given index (shuffled from that track on
         * while shuffle is on). The queue no longer comes from an album or playlist.
         */
        @Override
        public void replaceTracks(List<PlayerState> tracks, int startIndex) {
            queue.clear();
            queue.addAll(tracks);
            // startIndex must lie within tracks unless tracks is empty. Under shuffle, that track
            // goes first and the index becomes 0.
            queueIndex = startIndex;
            album = null;
            playlist = null;
            if (shuffle) {
                unshuffledQueue = new ArrayList<>(tracks);
                shuffleQueue();
            }
            load(true);
            notifyUpdate();
        }

        @Override
        public void addTrack(PlayerState track) {
            enqueue(Collections.singletonList(track), queue.size());
        }

        @Override
        public void enqueue(List<PlayerState> tracks) {
            enqueue(tracks, queue.size());
        }

        @Override
        public void removeTrack(PlayerState track) {
            removeTracks(Collections.singletonList(track));
        }

        /**
         * Removes the first occurrence of each track.
         */
        @Override
        public void removeTracks(List<PlayerState> tracks) {
            for (PlayerState track : tracks) {
                // indexOf matches by id, so a copy of a queued track removes it.
                int index = queue.indexOf(track);
                if (index >= 0) {
                    remove(index);
                }
            }
            notifyUpdate();
        }

        /**
         * Removing the current track loads the one that takes its place (the last one when it
         * was the last), playing if it played.
         */
        @Override
        public void removeAt(int index) {
            remove(index);
            notifyUpdate();
        }

        @Override
        public boolean isPlaying() {
            return playing();
        }

        @Override
        public PlayerState getCurrentTrack() {
            return queue.isEmpty() ? null : queue.get(queueIndex);
        }

        @Override
        public List<PlayerState> getQueue() {
            // Returns a copy, so callers cannot change the queue.
            return new ArrayList<>(queue);
        }

        @Override
        public int getCurrentIndex() {
            return queueIndex;
        }

        @Override
        public int getQueueSize() {
            return queue.size();
        }

        /**
         * The tracks from startIndex up to endIndex, exclusive.
         */
        @Override
        public List<PlayerState> getTrackRange(int startIndex, int endIndex) {
            // Returns a copy, since subList is a view of the live queue; indices out of range
            // throw.
            return new ArrayList<>(queue.subList(startIndex, endIndex));
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public int getVolume() {
            return volume;
        }

        @Override
        public PlaybackState getPlaybackState() {
            return new PlaybackState(new ArrayList<>(queue),
                    shuffle ? new ArrayList<>(unshuffledQueue) : null, queueIndex, getPosition(),
                    shuffle, seed, repeatMode, album, playlist);
        }

        /**
         * Restores a snapshot: the current track is loaded at the saved position, not playing. A
         * track that is loaded already (the queue was only reordered) goes on as it is.
         */
        @Override
        public void setState(PlaybackState state) {
            // Taken before the queue is replaced, to tell whether the loaded track stays current.
            PlayerState loaded = prepared ? queue.get(queueIndex) : null;
            queue.clear();
            queue.addAll(state.getQueue());
            unshuffledQueue = state.getUnshuffledQueue() == null
                    ? null : new ArrayList<>(state.getUnshuffledQueue());
            queueIndex = state.getQueueIndex();
            shuffle = state.isShuffle();
            seed = state.getSeed();
            repeatMode = state.getRepeatMode();
            album = state.getAlbum();
            playlist = state.getPlaylist();
            // Equality is by id, so a reordered queue with the same current track skips the
            // reload.
            if (loaded == null || queue.isEmpty() || !loaded.equals(queue.get(queueIndex))) {
                load(false);
                if (prepared) {
                    mediaPlayer.seekTo((int) state.getPosition());
                }
            }
            notifyUpdate();
        }

        @Override
        public int getAudioSessionId() {
            return mediaPlayer.getAudioSessionId();
        }

        /**
         * @param volume from 0 (silent) to 100 (full)
         */
        @Override
        public void setVolume(int volume) {
            PlaybackService.this.volume = volume;
            // Applied now and remembered for tracks loaded later.
            mediaPlayer.setVolume(volume / 100f, volume / 100f);
            notifyUpdate();
        }

        @Override
        public long getPosition() {
            // 0 while nothing is loaded.
            return prepared ? mediaPlayer.getCurrentPosition() : 0;
        }

        @Override
        public void seekTo(long milliseconds) {
            if (prepared) {
                // No update is sent here; SeekCompleteListener sends it when the seek ends. The
                // player takes an int, which holds up to about 24.8 days of milliseconds.
                mediaPlayer.seekTo((int) milliseconds);
            }
        }
    }
}
