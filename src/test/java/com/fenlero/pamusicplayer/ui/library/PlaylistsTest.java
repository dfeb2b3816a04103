/*
 * Drives the playlists page inside a bare Robolectric activity through its row view models,
 * dialogs and menus, then checks what the playlist store holds. Setup seeds four songs and binds
 * the playback service. It then hosts PlaylistsFragment in a container with the library's
 * container id and reads the fragment's private store by reflection, so assertions see the same
 * database the page writes. Rows are reached through their data bindings after the list is
 * measured and laid out by hand. Work that ends off the main thread is awaited by loops that sleep
 * 10 ms and idle the main looper for at most 300 rounds, after which the next assertion reports
 * what was there.
 */
package com.fenlero.pamusicplayer.ui.library;

import static com.fenlero.pamusicplayer.Screen.await;
import static com.fenlero.pamusicplayer.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.InstancePlaylistBinding;
import com.fenlero.pamusicplayer.databinding.InstanceSongDragBinding;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The playlists page as the library shows it: made, filled, reordered, deleted and played from
 * its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    private FragmentActivity activity;
    private PlaylistsFragment page;
    /**
     * The page's own playlistStore, so every assertion reads the database the page wrote to.
     */
    private AppDatabase store;
    /**
     * The four seeded songs as the music store lists them; song(title) looks titles up here, and
     * each SongViewModel row is built over it.
     */
    private List<Song> library;

    @Before
    public void openPlaylists() throws Exception {
        MediaStoreSeed.install();
        // Each title is unique, which song(title) relies on, since it returns the first match.
        MediaStoreSeed.add("Alpha", "Ann", "One", null, 1000, 1);
        MediaStoreSeed.add("Beta", "Bob", "Two", null, 1000, 1);
        MediaStoreSeed.add("Delta", "Cid", "One", null, 1000, 2);
        MediaStoreSeed.add("Gamma", "Ann", "Two", null, 1000, 2);
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The page, and the playlist it opens, sit in the container with this id; the test later
        // finds whichever fragment is showing by it.
        container.setId(R.id.library_base_wrapper_container);
        activity.setContentView(container);
        page = new PlaylistsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.library_base_wrapper_container, page).commitNow();
        store = (AppDatabase) field(PlaylistsFragment.class, page, "playlistStore");
        library = await(new MusicStore(activity, new AppPreferences(activity)).getSongs());
    }

    @Test
    public void makeFillReorderDeleteAndUndo() throws Exception {
        // The name dialog that opens is filled and confirmed by answerDialog; "Road" is then the
        // only playlist, so it sits in row 0.
        page.newPlaylist();
        answerDialog("Road");
        assertEquals("Road", row(0).getName());

        // Each song goes in through its row menu's "Add to playlist" and the playlist chooser
        for (String title : new String[]{"Alpha", "Gamma", "Delta"}) {
            // A fresh row view model per song, pointed at that song's index in the library, as a
            // song list row would be.
            SongViewModel songRow = new SongViewModel(page, library);
            songRow.setSong(library, library.indexOf(song(title)));
            songRow.onMenuItemClick(new RoboMenuItem(R.id.menu_item_add_to_playlist));
            AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
            // Item 0 of the chooser is "Road", the only playlist, so after the loop it holds
            // Alpha, Gamma, Delta in that order.
            chooser.getListView().performItemClick(null, 0, 0);
            settle();
        }

        // The playlist's songs: drag the first below the third, then swipe the middle one away
        row(0).onClickPlaylist().onClick(rowView(0));
        settle();
        RecyclerView songs = find(activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container).getView(), RecyclerView.class);
        // The songs load asynchronously; findViewHolderForAdapterPosition needs all three laid
        // out.
        waitFor(songs, 3);
        // The ItemTouchHelper is the list's first item decoration; its private callback is called
        // directly because no touch input runs here.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(ItemTouchHelper.class,
                songs.getItemDecorationAt(0), "mCallback");
        // Moving position 0 to 2 turns Alpha, Gamma, Delta into Gamma, Delta, Alpha.
        drag.onMove(songs, songs.findViewHolderForAdapterPosition(0),
                songs.findViewHolderForAdapterPosition(2));
        // clearView ends the drag, as the helper does on release.
        drag.clearView(songs, songs.findViewHolderForAdapterPosition(2));
        waitFor(songs, 3);
        // The dragged row plays the list from its new place
        View dragged = songs.findViewHolderForAdapterPosition(2).itemView;
        dragged.performClick();
        settle();
        SongViewModel draggedRow = ((InstanceSongDragBinding) DataBindingUtil.getBinding(dragged))
                .getViewModel();
        PlayerController player = draggedRow.mPlayerController;
        // Position 2 is Alpha's new place, so the queue follows the reordered list, not the order
        // the songs were added in.
        assertEquals(2, (int) player.getQueuePosition().toBlocking().first());
        // Swiping the middle row, Delta, leaves Gamma, Alpha stored.
        drag.onSwiped(songs.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        PlaylistEntry stored = store.findPlaylist("Road");
        assertEquals(Arrays.asList("Gamma", "Alpha"), titles(await(store.getSongs(stored))));

        // Back to the playlists page, so row(0) is "Road" again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        row(0).onMenuItemClick(rowView(0), new RoboMenuItem(R.id.menu_playlist_delete));
        // Deletion finishes asynchronously; poll until the store no longer finds "Road".
        for (int i = 0; i < 300 && store.findPlaylist("Road") != null; i++) {
            Thread.sleep(10);
            settle();
        }
        assertTrue(await(store.getPlaylists()).isEmpty());

        settle();
        // The snackbar's undo action brings "Road" back with the same songs in the same order.
        activity.findViewById(R.id.snackbar_action).performClick();
        PlaylistEntry restored = store.findPlaylist("Road");
        assertEquals(Arrays.asList("Gamma", "Alpha"), titles(await(store.getSongs(restored))));
    }

    @Test
    public void playQueueNextAndQueueLast() throws Exception {
        // Created straight in the store; row(0) lays the list out again, so the new row is there.
        store.createPlaylist("Mix", Arrays.asList(song("Beta"), song("Alpha")));
        PlaylistViewModel row = row(0);

        row.onMenuItemClick(rowView(0), new RoboMenuItem(R.id.menu_playlist_play));
        // Play puts the playlist alone in the queue, in playlist order.
        assertEquals(Arrays.asList("Beta", "Alpha"), titles(latest(row.mPlayerController.getQueue(), 2)));
        row.onMenuItemClick(rowView(0), new RoboMenuItem(R.id.menu_playlist_queue_next));
        // Queue next inserts the playlist after the current song, Beta at index 0: Beta, then
        // Beta, Alpha, then the old Alpha.
        assertEquals(Arrays.asList("Beta", "Beta", "Alpha", "Alpha"),
                titles(latest(row.mPlayerController.getQueue(), 4)));
        row.onMenuItemClick(rowView(0), new RoboMenuItem(R.id.menu_playlist_queue_last));
        // Queue last appends the playlist after the four songs already queued.
        assertEquals(Arrays.asList("Beta", "Beta", "Alpha", "Alpha", "Beta", "Alpha"),
                titles(latest(row.mPlayerController.getQueue(), 6)));
    }

    // The queue once it holds the given number of songs
    private static List<Song> latest(Observable<List<Song>> queue, int size)
            throws InterruptedException {
        // Every emission is kept; only the last is checked against the wanted size.
        final List<List<Song>> values = new ArrayList<>();
        Subscription subscription = queue.subscribe(new Action1<List<Song>>() {
            @Override
            public void call(List<Song> value) {
                values.add(value);
            }
        });
        // If the size is never reached within 300 rounds, the last value seen is returned anyway
        // so the assertion shows it.
        for (int i = 0; i < 300 && (values.isEmpty() || values.get(values.size() - 1).size() != size); i++) {
            Thread.sleep(10);
            settle();
        }
        subscription.unsubscribe();
        return values.get(values.size() - 1);
    }

    private void answerDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private RecyclerView list() {
        // Called by every row lookup, so rows reflect the latest data; the page's view is the list
        // itself.
        RecyclerView list = (RecyclerView) page.getView();
        // An exact 480 by 1600 measure and layout create the row children that getChildAt reads,
        // since the list has no window to lay it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private View rowView(int position) {
        return list().getChildAt(position);
    }

    private PlaylistViewModel row(int position) {
        return ((InstancePlaylistBinding) DataBindingUtil.getBinding(rowView(position)))
                .getViewModel();
    }

    private Song song(String title) {
        for (Song song : library) {
            if (song.getTitle().equals(title)) {
                return song;
            }
        }
        // A missing title fails the test with that title as the message.
        throw new AssertionError(title);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    private static void settle() {
        // Runs the tasks queued on the main looper that are due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(10);
            settle();
        }
        // After the count is reached, a fresh measure and layout make view holders for every
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared by owner itself, so callers name the
        // declaring class, such as ItemTouchHelper.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
