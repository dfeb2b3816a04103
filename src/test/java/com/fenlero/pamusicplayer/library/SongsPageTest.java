/*
 * Each test seeds songs, calls start() to build the activity and find the songs page's
 * RecyclerView, then acts as a user would. It taps rows, picks items from a row's popup menu,
 * clicks the refresh item or the floating button, and sets a page before binding. It reads back
 * the shown titles, the player's queue and position, the favourites database, toasts and dialogs.
 * Rows are indexed by attached child, with child 0 the shuffle-all row. The fixed w360dp-h640dp
 * screen sets how many rows are laid out.
 */
package com.fenlero.pamusicplayer.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentLibraryBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;
import com.fenlero.pamusicplayer.ui.library.LibraryViewModel;
import com.fenlero.pamusicplayer.ui.library.SongsFragment;
import com.fenlero.pamusicplayer.view.FABMenu;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The library screen's songs page, started as the launcher activity over the media-store stand-in.
 * Background work runs at once (the io scheduler is made immediate) so each step can be idled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SongsPageTest {

    /**
     * The order the page shows: "The Harbour" sits between E and N, so sorting skips a leading
     * "The", as the section letters BCEHNQ also show.
     */
    private static final List<String> SEEDED = Arrays.asList("Blue Morning", "Copper Wire",
            "Elm Street Waltz", "The Harbour", "Northbound", "Quiet Rooms");

    private LibraryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The immediate io scheduler runs the stores' reads on the calling thread; tearDown resets
        // it so other classes are unaffected.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        MediaStoreSeed.install();
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /**
     * The songs page's root view is the RecyclerView itself, so it is cast directly. If no
     * SongsFragment is among the library's child fragments, list stays as it was, null in a new
     * test instance.
     */
    private void start() {
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
        Fragment library = activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container);
        for (Fragment page : library.getChildFragmentManager().getFragments()) {
            if (page instanceof SongsFragment) {
                list = (RecyclerView) page.getView();
            }
        }
    }

    private static void idle() {
        // idleFor moves the looper clock 100 ms ahead and runs everything due by then, so short
        // delayed posts also complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // The song titles of the rows below the shuffle-all row
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Starting at 1 skips the shuffle-all row. Only attached children are read, so the result
        // is what fits on screen.
        for (int i = 1; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.song_name)).getText().toString());
        }
        return titles;
    }

    private PlayerController player() throws Exception {
        Field field = BaseActivity.class.getDeclaredField("playerController");
        field.setAccessible(true);
        return (PlayerController) field.get(activity);
    }

    // The value the stream holds now
    private static <T> T now(Observable<T> stream) {
        final List<T> values = new ArrayList<>();
        // Subscribes, idles so values posted to the main looper arrive, then unsubscribes. If
        // nothing arrived, values.get(-1) throws and fails the test.
        Subscription subscription = stream.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                values.add(value);
            }
        });
        idle();
        subscription.unsubscribe();
        return values.get(values.size() - 1);
    }

    private static List<String> titlesOf(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    // Opens the row's menu and picks the item with the title, as the user does.
    private void choose(View row, String title) {
        // The click opens a popup; getLatestPopupWindow returns the most recent popup shown in the
        // app, whose content holds the menu's ListView.
        row.findViewById(R.id.song_menu).performClick();
        idle();
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Items are matched by title, not position, so menu order does not matter; every item with
        // that title is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        idle();
    }

    /**
     * Follows the first child at each level until it reaches a ListView.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        return findList(((ViewGroup) view).getChildAt(0));
    }

    @Test
    public void listsTheSeededSongsInSortOrderWithTheirLetters() throws Exception {
        MediaStoreSeed.addSongsFile();
        start();

        // In the shuffle-all row, the label is the row's second child.
        assertEquals("Shuffle all", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals(SEEDED, titles());
        // Row 1 is Blue Morning; its detail line is artist and album joined by " - ".
        assertEquals("Ada Lane - First Light",
                ((TextView) list.getChildAt(1).findViewById(R.id.song_detail)).getText().toString());
        StringBuilder letters = new StringBuilder();
        for (int i = 1; i <= SEEDED.size(); i++) {
            // Section positions are adapter positions where 0 is the shuffle-all row, so 1 to 6
            // are the six songs.
            letters.append(((FastScrollRecyclerView.SectionedAdapter) list.getAdapter()).getSectionName(i));
        }
        assertEquals("BCEHNQ", letters.toString());
    }

    @Test
    public void tappingASongPlaysTheListFromThatSong() throws Exception {
        MediaStoreSeed.addSongsFile();
        start();

        // Child 4 is the fourth song, The Harbour; the queue is the whole list and its position is
        // 3, one less than the row because of the shuffle-all row.
        list.getChildAt(4).performClick();
        idle();

        assertEquals(SEEDED, titlesOf(now(player().getQueue())));
        assertEquals(3, (int) now(player().getQueuePosition()));
        // Only the row of the playing song shows the indicator; row 1, Blue Morning, hides it.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.instance_playing_indicator).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.instance_playing_indicator).getVisibility());
    }

    @Test
    public void theSongMenuQueuesAndFavouritesTheSong() throws Exception {
        MediaStoreSeed.addSongsFile();
        start();
        // Tapping row 1 starts Blue Morning with the six songs queued at position 0.
        list.getChildAt(1).performClick();
        idle();

        // Quiet Rooms (child 6) is appended at index 7 and Copper Wire (child 2) goes in right
        // after the playing song at index 1, giving 8 entries. Child 3, Elm Street Waltz, is
        // marked favourite.
        choose(list.getChildAt(6), "Add to queue");
        choose(list.getChildAt(2), "Play next");
        choose(list.getChildAt(3), "Add to favorite");

        List<String> queue = titlesOf(now(player().getQueue()));
        assertEquals(8, queue.size());
        assertEquals("Copper Wire", queue.get(1));
        assertEquals("Quiet Rooms", queue.get(7));
        // Favourites are looked up by artist and title, so the seeded artist of Elm Street Waltz
        // must match.
        assertTrue(new MusicDatabaseHelper(activity).isFavorite("Cora Fields", "Elm Street Waltz"));
        assertEquals("Added to Favourite Tracks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshPicksUpANewlyAddedSong() throws Exception {
        MediaStoreSeed.addSongsFile();
        start();
        // A song added after start() is not shown yet; the page keeps its first read until a
        // refresh.
        MediaStoreSeed.add("Apple Tree", "Cora Fields", "Small Towns", "Folk", 150000, 2);
        assertEquals(SEEDED, titles());

        shadowOf(activity).clickMenuItem(R.id.menu_library_refresh);
        idle();

        // Apple Tree sorts before Blue Morning, so it takes row 1 and the seeded six follow.
        assertEquals("Apple Tree", titles().get(0));
        assertEquals(SEEDED, titles().subList(1, 7));
    }

    @Test
    public void anEmptyLibraryShowsThePageWithoutRows() {
        // Nothing is seeded, so the page is visible but has no items, not even the shuffle-all
        // row.
        start();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void theFloatingMenuOfThePlaylistsPageAsksForANewPlaylist() {
        start();
        // On the first page the floating button opens no dialog; only the playlists page at pager
        // position 4 offers "New playlist" as its first item, which opens a dialog.
        FABMenu fab = (FABMenu) activity.findViewById(R.id.fab);
        fab.performClick();
        idle();
        assertEquals(null, ShadowDialog.getLatestDialog());

        ((ViewPager) activity.findViewById(R.id.library_pager)).setCurrentItem(4);
        idle();
        fab.performClick();
        idle();
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("New playlist", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, menu.getAdapter().getItemId(0));
        idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPageSetBeforeTheLibraryIsBoundIsShown() throws Exception {
        // A second LibraryViewModel is built over the live library fragment and its musicStore,
        // read by reflection. Page 4 is set before any binding exists. Binding and executing
        // pending bindings afterwards must still move the new pager to page 4.
        start();
        Fragment library = activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container);
        Field store = library.getClass().getDeclaredField("musicStore");
        store.setAccessible(true);
        LibraryViewModel viewModel = new LibraryViewModel((BaseFragment) library,
                (MusicStore) store.get(library));
        viewModel.setPage(4);

        FragmentLibraryBinding binding = FragmentLibraryBinding.inflate(LayoutInflater.from(activity), null, false);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(4, binding.libraryPager.getCurrentItem());
    }
}
