/*
 * Runs the whole library activity on a 360 by 640 dp screen with a three-song queue. It checks
 * that the mini player, the now-playing sheet, its queue list, the sleep timer and the more-info
 * menu follow the one PlayerController they share. Setup binds the playback service, builds three
 * songs of 125 seconds, takes the controller from the now-playing fragment and starts the queue at
 * song 0. idle(ms) runs main-looper tasks while moving the looper clock by that much; text(),
 * icon() and song() read back what views and the controller report.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.databinding.ViewNowPlayingControlPanelBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The library screen with the mini player and the now-playing sheet, while the app's controller
 * plays through the playback service (the device's part: PlaybackDevice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NowPlayingTest {

    /**
     * Made with ids 1 to 3 and titles "Song 0" to "Song 2"; tests compare the current song against
     * these.
     */
    private final List<Song> songs = new ArrayList<>();
    private LibraryActivity activity;
    private NowPlayingFragment nowPlaying;
    /**
     * The controller the now-playing fragment uses, so calls on it show up in both players.
     */
    private PlayerController player;

    @Before
    public void setUp() {
        MediaStoreSeed.install();
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            // 125_000 ms is 2 minutes 5 seconds, shown as "02:05".
            songs.add(PlaybackDevice.song(i + 1, "Song " + i, "Artist " + i, "Album " + i, 125_000));
        }
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        nowPlaying = (NowPlayingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.now_playing_container);
        player = nowPlaying.playerController;
        // Queue starts at index 0, so "Song 0" is current and playing.
        player.setQueue(songs, 0);
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // The drawable's source resource id, so checks compare against R.drawable ids instead of
        // images.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Song song() {
        // The first value the now-playing stream gives is the current song.
        return player.getNowPlaying().toBlocking().first();
    }

    @Test
    public void miniplayerAndNowPlayingShowTheSongAndThePlayIconFollowsPause() {
        assertEquals("Song 0", text(R.id.miniplayer_song_title));
        assertEquals("Artist 0", text(R.id.miniplayer_song_detail));
        assertEquals("Song 0", text(R.id.now_playing_detail_title));
        assertEquals("Artist 0", text(R.id.now_playing_detail_artist));
        assertEquals("Album 0", text(R.id.now_playing_detail_album));
        assertEquals("02:05", text(R.id.now_playing_duration));
        // The pause icon shows while the song plays.
        assertEquals(R.drawable.ic_pause, icon(R.id.miniplayer_play_button));

        // A tap in the mini player must switch both players' icons, since they share the
        // controller's state.
        activity.findViewById(R.id.miniplayer_play_button).performClick();
        idle(0);
        assertEquals(R.drawable.ic_play, icon(R.id.miniplayer_play_button));
        assertEquals(R.drawable.ic_play, icon(R.id.now_playing_play_pause));

        activity.findViewById(R.id.now_playing_play_pause).performClick();
        idle(0);
        assertEquals(R.drawable.ic_pause, icon(R.id.now_playing_play_pause));
        assertEquals(R.drawable.ic_pause, icon(R.id.miniplayer_play_button));
    }

    @Test
    public void skipButtonsChangeTheSong() {
        // Next from index 0 gives 1, the mini player's skip gives 2, and previous goes back to 1.
        activity.findViewById(R.id.now_playing_skip_next).performClick();
        idle(0);
        assertEquals(songs.get(1), song());
        assertEquals("Song 1", text(R.id.miniplayer_song_title));
        assertEquals("Song 1", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar))
                .getTitle().toString());

        activity.findViewById(R.id.miniplayer_skip_button).performClick();
        idle(0);
        assertEquals("Song 2", text(R.id.now_playing_detail_title));

        activity.findViewById(R.id.now_playing_skip_prev).performClick();
        idle(0);
        assertEquals(songs.get(1), song());
    }

    @Test
    public void draggingTheScrubberSeeks() {
        SeekBar bar = activity.findViewById(R.id.now_playing_seek_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Progress counts milliseconds: 60_000 is shown as "01:00" on the thumb.
        bar.setProgress(60_000);
        listener.onProgressChanged(bar, 60_000, true);
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.now_playing_seek_thumb).getVisibility());
        assertEquals("01:00", text(R.id.now_playing_seek_thumb));

        listener.onStopTrackingTouch(bar);
        // The 500 ms lets the seek reach the player before its position is read.
        idle(500);
        // 60_000 ms divided by 1000 gives 60 seconds.
        assertEquals(60, player.getCurrentPosition().toBlocking().first() / 1000);
        assertEquals("01:00", text(R.id.now_playing_time_current));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.now_playing_seek_thumb).getVisibility());
    }

    @Test
    public void queueShowsTheSongsInOrderAndARowTapPlaysIt() {
        RecyclerView list = (RecyclerView) nowPlaying.getChildFragmentManager()
                .findFragmentById(R.id.now_playing_queue_holder).getView();
        // Three songs, three rows, in queue order.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals("Song " + i, ((TextView) row.findViewById(R.id.song_name)).getText().toString());
            // Only the current song's row, row 0, shows the playing indicator.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.instance_playing_indicator).getVisibility());
        }

        list.getChildAt(2).performClick();
        idle(0);
        assertEquals(songs.get(2), song());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.instance_playing_indicator).getVisibility());
    }

    @Test
    public void sleepTimerSetInTheMenuDialogCountsDown() throws Exception {
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.now_playing_menu)).getMenu();
        activity.getMenuInflater().inflate(R.menu.fragment_now_playing, menu);
        // The menu is inflated into a separate PopupMenu only so the sleep timer item can be found
        // and passed to the listener.
        FragmentMenuItemListener.create(nowPlaying).onMenuItemClick(menu.findItem(R.id.menu_now_playing_sleep_timer));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog as it opens gives a 15-minute timer, so the first reading lies
        // above 14 minutes and at most 15.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        View timer = activity.findViewById(R.id.now_playing_sleep_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        int before = seconds(text(R.id.now_playing_sleep_timer));
        long start = System.currentTimeMillis();
        assertTrue(before > 14 * 60 && before <= 15 * 60);
        // The countdown follows the wall clock, as the player's end time does.
        Thread.sleep(2000);
        idle(2000);
        long passed = (System.currentTimeMillis() - start) / 1000;
        int fell = before - seconds(text(R.id.now_playing_sleep_timer));
        // At least 2 seconds must fall, within one second of the wall-clock time that passed.
        assertTrue(fell >= 2 && Math.abs(fell - passed) <= 1);
    }

    private static int seconds(String time) {
        // "mm:ss" to seconds: "14:58" gives 14 * 60 + 58 = 898.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void moreInfoFavoriteReachesItsResult() throws Exception {
        activity.findViewById(R.id.now_playing_detail_menu).performClick();
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.now_playing_detail_menu)).getMenu();
        activity.getMenuInflater().inflate(R.menu.now_playing_more_info, menu);
        ViewGroup holder = activity.findViewById(R.id.now_playing_controller_holder);
        // The panel's view model is read from the binding of the holder's first child, which the
        // listener needs.
        NowPlayingControllerViewModel viewModel = DataBindingUtil
                .<ViewNowPlayingControlPanelBinding>getBinding(holder.getChildAt(0)).getViewModel();
        MoreInfoMenuItemListener.create(viewModel, songs.get(0))
                .onMenuItemClick(menu.findItem(R.id.menu_now_playing_favorite));
        String added = "Added to Favourite Tracks";
        // The favourite write ends asynchronously; poll for up to 100 rounds until the toast text
        // matches.
        for (int i = 0; i < 100 && !added.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals(added, ShadowToast.getTextOfLatestToast());
    }
}
