/*
 * Exercises the search screen reached from the library toolbar, over songs added to the media
 * store by MediaStoreSeed. Setup makes RxJava's io scheduler run work at once, seeds three songs
 * on two albums, opens LibraryActivity, clicks its search item and builds SearchActivity from the
 * intent that click started. type sets the query, drains the main looper and lays the results list
 * out tall, so that shownText and getChildAt see every result. The Rx hook is global to the
 * process, so tearDown resets it after each test.
 */
package com.fenlero.pamusicplayer.search;

import static com.fenlero.pamusicplayer.Screen.find;
import static com.fenlero.pamusicplayer.Screen.shownText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;
import com.fenlero.pamusicplayer.ui.library.album.AlbumFragment;
import com.fenlero.pamusicplayer.ui.search.SearchActivity;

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

/**
 * The search screen, opened from the library toolbar, over the media-store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity activity;
    private SearchView searchView;
    private RecyclerView results;

    @Before
    public void openSearchFromTheLibrary() {
        // The stores read the media store on the io scheduler; here they read it at once.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        MediaStoreSeed.install();
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
        // Two songs share Ada Lane's album First Light; the third is on Bright Static's Signals,
        // so the queries below can match by title, album or artist.
        MediaStoreSeed.add("Blue Morning", "Ada Lane", "First Light", "Jazz", 201000, 1);
        MediaStoreSeed.add("The Harbour", "Ada Lane", "First Light", "Jazz", 185000, 2);
        MediaStoreSeed.add("Copper Wire", "Bright Static", "Signals", "Rock", 198000, 1);

        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
        shadowOf(library).clickMenuItem(R.id.menu_library_search);
        // The menu click only records the intent it started, so SearchActivity is built from that
        // intent here.
        Intent next = shadowOf(library).getNextStartedActivity();
        activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        idle();
        searchView = find(activity.getWindow().getDecorView(), SearchView.class);
        results = find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void findsSongsByTitleAndAlbumsByArtistAndNothingForAnEmptyQuery() {
        type("harb");
        // "harb" matches one song title, followed by the album that holds it, shown as artist -
        // album.
        assertEquals(asList("The Harbour", "Ada Lane - First Light"), shownText(results));

        type("bright");
        // The list holds every shown text in row order, so a single album or artist row can
        // contribute more than one entry.
        assertEquals(asList("Copper Wire", "Bright Static - Signals", "Signals", "Bright Static",
                "Bright Static"), shownText(results));

        type("");
        // An empty query leaves the adapter with no items rather than listing the whole library.
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void tappingASongPlaysItAndTappingAnAlbumOpensIt() throws Exception {
        type("harb");
        results.getChildAt(0).performClick();
        // playerController is a private field of BaseActivity, read by reflection to see the queue
        // the tap produced.
        Field field = BaseActivity.class.getDeclaredField("playerController");
        field.setAccessible(true);
        PlayerController player = (PlayerController) field.get(activity);
        // The player takes the list in the background and then reports its queue.
        List<String> queue = new ArrayList<>();
        // Up to 100 rounds of 10 ms, about a second; each round idles the looper and reads the
        // queue's current value.
        for (int i = 0; i < 100 && queue.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
            for (Song song : latest(player.getQueue())) {
                queue.add(song.getTitle());
            }
        }
        assertEquals(asList("The Harbour"), queue);

        type("first");
        // Two songs of the album, then the album itself
        results.getChildAt(2).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container) instanceof AlbumFragment);
    }

    private void type(String query) {
        searchView.setQuery(query, false);
        idle();
        // An explicit measure and layout make the RecyclerView bind its rows as children; 4000 px
        // of height leaves room for every result.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 4000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * first() takes one emission, and the list is filled only if that value arrives during
     * subscribe; otherwise it comes back empty, which is why the caller polls.
     */
    private static List<Song> latest(Observable<List<Song>> stream) {
        final List<Song> songs = new ArrayList<>();
        stream.first().subscribe(new Action1<List<Song>>() {
            @Override
            public void call(List<Song> value) {
                songs.addAll(value);
            }
        });
        return songs;
    }
}
