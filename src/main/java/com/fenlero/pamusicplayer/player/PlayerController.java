package com.fenlero.pamusicplayer.player;

import android.graphics.Bitmap;

import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.model.Song;

import java.util.List;

import rx.Observable;

/**
 * The application's side of the player. One instance, shared by every screen, view model, the
 * widget and the player listener. Positions and durations are in milliseconds.
 */
public interface PlayerController {

    /**
     * Repeat modes (setRepeatMode, PlaybackState.getRepeatMode): none, the whole queue, the current song.
     */
    int REPEAT_NONE = 0;
    int REPEAT_ALL = 1;
    int REPEAT_ONE = 2;

    void play();

    void pause();

    void togglePlay();

    void skip();

    void previous();

    void seek(int position);

    /**
     * Replaces the queue and plays it from the given index.
     */
    void setQueue(List<Song> newQueue, int newPosition);

    /**
     * Replaces the queue and plays it from its start.
     */
    void replaceQueue(List<Song> songs);

    /**
     * Adds the songs after the last song of the queue.
     */
    void appendQueue(List<Song> songs);

    /**
     * Adds the songs right after the song that plays now.
     */
    void queueNext(List<Song> songs);

    /**
     * Index into the queue in the order getQueue emits it.
     */
    void changeSong(int queuePosition);

    /**
     * Same index order as changeSong.
     */
    void removeFromQueue(int queuePosition);

    /**
     * Moves one song of the queue to another index; the song playing keeps playing.
     */
    void moveQueueItem(int fromPosition, int toPosition);

    void setShuffle(boolean shuffle);

    void setRepeatMode(int repeatMode);

    /**
     * endTime is a System.currentTimeMillis time; 0 turns the timer off, which is how
     * disableSleepTimer works.
     */
    void setSleepTimerEndTime(long endTime);

    void disableSleepTimer();

    Observable<Boolean> isPlaying();

    Observable<Song> getNowPlaying();

    /**
     * The same track as {@link #getNowPlaying()}, in the type the player service holds (the
     * widget's); null when the queue is empty.
     */
    Observable<PlayerState> getCurrentTrack();

    /**
     * The service's whole state after each change: queue, index, shuffle, repeat, position.
     */
    Observable<PlaybackState> getPlaybackState();

    Observable<List<Song>> getQueue();

    /**
     * Index of the playing song in the list getQueue emits.
     */
    Observable<Integer> getQueuePosition();

    /**
     * Position in the current song.
     */
    Observable<Integer> getCurrentPosition();

    Observable<Integer> getDuration();

    Observable<Bitmap> getArtwork();

    /**
     * The time (System.currentTimeMillis) when the sleep timer stops playback, or 0 when none is
     * set.
     */
    Observable<Long> getSleepTimerEndTime();
}
