/*
 * Joins a ServicePlayerController to a PlaybackService through the binder PlaybackDevice
 * registers, then drives playback by advancing the main looper's clock. setUp gives six songs
 * media info of DURATION each, so each ends after that much looper time; idle(0) runs only what is
 * due now. The helpers read each controller stream's value through toBlocking().first(). The last
 * test swaps in a new service through the app's recorded connection to check that queue, position,
 * seek and pause survive.
 */
package com.fenlero.pamusicplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import com.fenlero.pamusicplayer.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's controller bound to the playback service the way the app joins them; the test does
 * the device's part: the service's binder for bindService and the audio files' media info.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Ten seconds per song. Idles use multiples of it plus 100 ms, so each expected song end falls
     * inside the idled time.
     */
    private static final long DURATION = 10_000;

    private Application app;
    private PlayerController controller;
    private final List<Song> songs = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlaybackDevice.bindService(app);
        for (int i = 1; i <= 6; i++) {
            songs.add(PlaybackDevice.song(i, "Song " + i, "Artist", "Album", DURATION));
        }
        // The Listener builds the controller the app uses; the field is read directly from the
        // same package.
        controller = new ServicePlayerController.Listener(app).playerController;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Song nowPlaying() {
        return controller.getNowPlaying().toBlocking().first();
    }

    private boolean playing() {
        return controller.isPlaying().toBlocking().first();
    }

    private List<Song> queue() {
        return controller.getQueue().toBlocking().first();
    }

    private int queuePosition() {
        return controller.getQueuePosition().toBlocking().first();
    }

    @Test
    public void queuePlaysThroughWithSkipsAndRepeatModes() {
        List<Song> three = songs.subList(0, 3);
        // From Song 1 at 0: skip goes to 2, previous back to 1, and after DURATION + 100 song 1
        // ends and 2 plays. REPEAT_ONE keeps 2 after another end. REPEAT_ALL over two lengths goes
        // 2 to 3 to 1. REPEAT_NONE over three lengths goes 1 to 2 to 3 and stops on 3.
        controller.setQueue(three, 0);
        idle(0);
        assertEquals(three.get(0), nowPlaying());
        assertTrue(playing());

        controller.skip();
        idle(0);
        assertEquals(three.get(1), nowPlaying());
        controller.previous();
        idle(0);
        assertEquals(three.get(0), nowPlaying());

        idle(DURATION + 100);
        assertEquals(three.get(1), nowPlaying());
        assertTrue(playing());

        controller.setRepeatMode(PlayerController.REPEAT_ONE);
        idle(DURATION + 100);
        assertEquals(three.get(1), nowPlaying());
        assertTrue(playing());

        controller.setRepeatMode(PlayerController.REPEAT_ALL);
        idle(2 * DURATION + 100);
        assertEquals(three.get(0), nowPlaying());
        assertTrue(playing());

        controller.setRepeatMode(PlayerController.REPEAT_NONE);
        idle(3 * DURATION + 100);
        assertEquals(three.get(2), nowPlaying());
        assertFalse(playing());
    }

    @Test
    public void shuffleKeepsEverySongOnceAndRestoresTheOrder() {
        // Shuffling from index 2 moves the playing song to the front at position 0 and keeps every
        // song once. Turning shuffle off restores the original order, and the position follows the
        // song that was playing.
        controller.setQueue(songs, 2);
        controller.setShuffle(true);
        idle(0);
        List<Song> shuffled = queue();
        assertEquals(songs.size(), shuffled.size());
        assertEquals(new HashSet<>(songs), new HashSet<>(shuffled));
        assertEquals(songs.get(2), shuffled.get(0));
        assertEquals(0, queuePosition());

        controller.skip();
        idle(0);
        Song current = nowPlaying();
        controller.setShuffle(false);
        idle(0);
        assertEquals(songs, queue());
        assertEquals(songs.indexOf(current), queuePosition());
        assertEquals(current, nowPlaying());
    }

    @Test
    public void queueEditsMoveTheCurrentIndex() {
        Song a = songs.get(0), b = songs.get(1), c = songs.get(2), d = songs.get(3);
        // Starting at b (index 1), queueNext inserts d right after b and leaves the position at 1.
        // Removing a (index 0) shifts b to 0. Removing the playing b makes d, now at 0, play.
        controller.setQueue(Arrays.asList(a, b, c), 1);
        controller.queueNext(Arrays.asList(d));
        idle(0);
        assertEquals(Arrays.asList(a, b, d, c), queue());
        assertEquals(1, queuePosition());

        Song e = songs.get(4);
        controller.appendQueue(Arrays.asList(e));
        controller.removeFromQueue(0);
        idle(0);
        assertEquals(Arrays.asList(b, d, c, e), queue());
        assertEquals(0, queuePosition());
        assertEquals(b, nowPlaying());

        controller.removeFromQueue(0);
        idle(0);
        assertEquals(Arrays.asList(d, c, e), queue());
        assertEquals(0, queuePosition());
        assertEquals(d, nowPlaying());
        assertTrue(playing());

        // A drag in the queue: the song playing goes on from where it was
        controller.seek(3_000);
        // Moving e from index 2 to 0 pushes d to index 1; the position follows d, and the seek to
        // 3 s is kept.
        controller.moveQueueItem(2, 0);
        idle(0);
        assertEquals(Arrays.asList(e, d, c), queue());
        assertEquals(1, queuePosition());
        assertTrue(playing());
        assertTrue(controller.getCurrentPosition().toBlocking().first() >= 3_000);
    }

    @Test
    public void savedStateIsRestoredByANewService() {
        controller.setQueue(songs.subList(0, 4), 2);
        controller.seek(4_000);
        controller.pause();
        idle(0);

        // The system ends the service and the app's binding connects to a new one.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        ComponentName name = new ComponentName(app, PlaybackService.class);
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, PlaybackDevice.bindService(app));
        idle(0);

        assertEquals(songs.subList(0, 4), queue());
        assertEquals(2, queuePosition());
        assertEquals(4_000, (int) controller.getCurrentPosition().toBlocking().first());
        assertFalse(playing());
    }
}
