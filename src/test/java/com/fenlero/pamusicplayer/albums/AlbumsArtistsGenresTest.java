/*
 * Drives the library activity over songs seeded through MediaStoreSeed. It checks the albums,
 * artists and genres pages of the library pager, the detail lists opened from their rows, and the
 * queue handed to the player after a tap in an album. Each test seeds first, then builds the
 * activity and idles the main looper so the stores' answers reach the views. page() switches the
 * pager and lays out that page's list, open() clicks a laid-out row, and detail() reads the screen
 * that took the library's place in the same container. Back presses return to the library between
 * detail screens.
 */
package com.fenlero.pamusicplayer.albums;

import static com.fenlero.pamusicplayer.Screen.find;
import static com.fenlero.pamusicplayer.Screen.shownText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AlbumsArtistsGenresTest {

    /**
     * Positions in the library pager, passed to page(); the page at position 0 is not used in this
     * file.
     */
    private static final int ALBUMS = 1;
    private static final int ARTISTS = 2;
    private static final int GENRES = 3;

    private LibraryActivity activity;

    /**
     * With the io scheduler made immediate, the stores' media-store reads run on the calling
     * thread, so a single idle of the main looper delivers their results. bindService registers a
     * binder so the activity's binding to the playback service connects.
     */
    @Before
    public void setUp() {
        // The stores read the media store on the io scheduler; here they read it at once.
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
        // Removing the hook keeps the immediate io scheduler from reaching other test classes in
        // the same JVM.
        RxJavaHooks.reset();
    }

    /**
     * On First Light, Zephyr Road gets 1 and Anchor 2 in the last argument. So the album detail
     * (Zephyr Road first) and the title-sorted artist and genre details (Anchor first) give
     * different orders. Bright Static's one song is the only Rock entry.
     */
    private void seedTwoArtists() {
        MediaStoreSeed.add("Zephyr Road", "Ada Lane", "First Light", "Jazz", 201000, 1);
        MediaStoreSeed.add("Anchor", "Ada Lane", "First Light", "Jazz", 185000, 2);
        MediaStoreSeed.add("Quiet Rooms", "Ada Lane", "Late Hours", "Jazz", 240000, 1);
        MediaStoreSeed.add("Copper Wire", "Bright Static", "Signals", "Rock", 198000, 1);
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
    }

    @Test
    public void eachPageListsTheLibrary() {
        seedTwoArtists();
        // Each album row shows album then artist, so three albums give six texts: First Light,
        // Late Hours, Signals.
        assertEquals(asList("First Light", "Ada Lane", "Late Hours", "Ada Lane", "Signals",
                "Bright Static"), shownText(page(ALBUMS)));
        assertEquals(asList("Ada Lane", "Bright Static"), shownText(page(ARTISTS)));
        assertEquals(asList("Jazz", "Rock"), shownText(page(GENRES)));
    }

    @Test
    public void openingAnAlbumAnArtistAndAGenreShowsItsSongsInTrackOrTitleOrder() {
        seedTwoArtists();
        // Row 0 of the albums page is First Light; its detail shows two songs, each as a title and
        // an "artist - album" line.
        open(page(ALBUMS), 0);
        assertEquals(asList("Zephyr Road", "Ada Lane - First Light", "Anchor",
                "Ada Lane - First Light"), shownText(detail()));

        // The back press pops the detail, so page() can find the pager again under the library
        // fragment.
        activity.onBackPressed();
        open(page(ARTISTS), 0);
        // Ada Lane's detail lists her two albums first, then her three songs sorted by title.
        assertEquals(asList("First Light", "Ada Lane", "Late Hours", "Ada Lane",
                "Anchor", "Ada Lane - First Light", "Quiet Rooms", "Ada Lane - Late Hours",
                "Zephyr Road", "Ada Lane - First Light"), shownText(detail()));

        activity.onBackPressed();
        open(page(GENRES), 0);
        // Row 0 of the genres page is Jazz; Copper Wire is Rock, so only Ada Lane's three songs
        // appear.
        assertEquals(asList("Anchor", "Ada Lane - First Light", "Quiet Rooms",
                "Ada Lane - Late Hours", "Zephyr Road", "Ada Lane - First Light"),
                shownText(detail()));
    }

    @Test
    public void playingFromAnAlbumHandsItsSongsToThePlayer() throws Exception {
        seedTwoArtists();
        open(page(ALBUMS), 0);
        // The album detail has two rows, Zephyr Road and Anchor, so row 1 plays the album from
        // Anchor.
        open(detail(), 1);

        PlayerController player = (PlayerController) playerField().get(activity);
        // The player takes the list in the background and then reports its queue.
        List<String> queue = new ArrayList<>();
        // Polls up to 100 times with a 10 ms sleep and an idle, about one second. latest() gives
        // an empty list until the queue has a value, and the loop stops once titles arrive, so
        // they are added only once.
        for (int i = 0; i < 100 && queue.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
            for (Song song : latest(player.getQueue(), new ArrayList<Song>())) {
                queue.add(song.getTitle());
            }
        }
        assertEquals(asList("Zephyr Road", "Anchor"), queue);
        // Position 1 is Anchor, the tapped song; -1 is returned only if the stream held no value.
        assertEquals(1, (int) latest(player.getQueuePosition(), -1));
    }

    @Test
    public void aLibraryWithoutGenresShowsAnEmptyGenresPage() {
        // The only song has a null genre, so it still forms an album but no genre.
        MediaStoreSeed.add("Copper Wire", "Bright Static", "Signals", null, 198000, 1);
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
        assertEquals(asList("Signals", "Bright Static"), shownText(page(ALBUMS)));
        // The item count is checked instead of the shown text, since an empty page has no rows to
        // read.
        assertEquals(0, page(GENRES).getAdapter().getItemCount());
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Shows a page of the library pager and gives its list, laid out.
    private RecyclerView page(int position) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        // Passing false avoids a smooth scroll, so the page is current at once; the idle then lets
        // the pager create its fragment.
        pager.setCurrentItem(position, false);
        idle();
        Fragment library = activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container);
        // The tag follows the name the support library's FragmentPagerAdapter gives the fragments
        // it adds, which finds the page without holding a reference to it.
        Fragment page = library.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return laidOut(find(page.getView(), RecyclerView.class));
    }

    // The list of the detail screen that replaced the library.
    private RecyclerView detail() {
        // The detail fragment replaced the library in the same container, so the same id finds it.
        Fragment screen = activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container);
        return laidOut(find(screen.getView(), RecyclerView.class));
    }

    private void open(RecyclerView list, int row) {
        // The row is an index among the attached children, not an adapter position, so it must be
        // among the rows laid out.
        list.getChildAt(row).performClick();
        idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring at exactly 480 by 4000 pixels and laying out makes the RecyclerView create and
        // attach rows for that space, which getChildAt and shownText then read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    // The value the stream holds now, or the given one when it holds none.
    private static <T> T latest(Observable<T> stream, T none) {
        final List<T> values = new ArrayList<>();
        // Subscribing and unsubscribing at once keeps only what the stream sends during subscribe,
        // such as a current value replayed to new subscribers; later values are not waited for.
        stream.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                values.add(value);
            }
        }).unsubscribe();
        // The last value is the newest when several arrive during subscribe.
        return values.isEmpty() ? none : values.get(values.size() - 1);
    }

    private static Field playerField() throws NoSuchFieldException {
        // getDeclaredField does not search superclasses, so the lookup names BaseActivity, where
        // the field is declared.
        Field field = BaseActivity.class.getDeclaredField("playerController");
        field.setAccessible(true);
        return field;
    }
}
