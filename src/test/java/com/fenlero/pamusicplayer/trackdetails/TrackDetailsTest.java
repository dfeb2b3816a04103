/*
 * Tests the track details and track video screens for Numb by Linkin Park against two local
 * servers: LastFmServer for plain HTTP and VideoSearchServer for HTTPS, each reached through JVM
 * proxy properties. open builds TrackDetailsActivity with the title and artist extras, and page
 * reads a pager fragment's view by index. similarTracks opens the tab at index 3, waits for its
 * rows, lets later loads land, lays the list out and reads each row's title. Calling it twice
 * compares a first load with what a second activity shows afterwards.
 */
package com.fenlero.pamusicplayer.trackdetails;

import static com.fenlero.pamusicplayer.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.youtube.TrackVideoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lastfm.LastFmServer;
import videosearch.VideoSearchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackDetailsTest {

    /** The video the search stand-in ranks first for "Numb, Linkin Park". */
    private static final String NUMB_VIDEO = "vid00000001";

    private LastFmServer lastFm;
    private VideoSearchServer videoSearch;

    @Before
    public void startServices() throws Exception {
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
        lastFm = new LastFmServer(0);
        // start() returns the server itself, so it is built and started in one step; port 0 takes
        // any free port.
        videoSearch = new VideoSearchServer(0).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(lastFm.getPort()));
        // HTTPS requests go through the video-search server, and the trust store settings let TLS
        // connections accept the certificate it presents.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(videoSearch.getPort()));
        System.setProperty("javax.net.ssl.trustStore", VideoSearchServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", VideoSearchServer.PASSWORD);
    }

    @After
    public void stopServices() throws Exception {
        lastFm.stop();
        videoSearch.stop();
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void similarTracksAreListedOnceEach() throws Exception {
        // The second call opens a new activity after the first has loaded, so it shows what the
        // first load left behind.
        List<String> fetched = similarTracks();
        List<String> stored = similarTracks();
        // The first load lists nine titles, the set check finds any repeated title in the second,
        // and both lists must match in order.
        assertEquals(fetched.toString(), 9, fetched.size());
        assertEquals(new HashSet<>(stored).size(), stored.size());
        assertEquals(fetched, stored);
    }

    @Test
    public void videoTabFindsTheFirstHitAndItsButtonOpensTheWatchAddress() throws Exception {
        TrackDetailsActivity activity = open();
        View page = page(activity, 0);
        View button = page.findViewById(R.id.watchVideo);
        // The watch button becomes visible once the video search has answered, which also marks
        // the end of loading.
        waitFor(() -> button.getVisibility() == View.VISIBLE);

        button.performClick();
        // The click starts a VIEW intent for the watch address of the first hit.
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + NUMB_VIDEO, watch.getDataString());
    }

    @Test
    public void trackVideoScreenLoadsTheFirstHitIntoThePlayer() throws Exception {
        Intent intent = new Intent().putExtra("Track Title", "Numb").putExtra("Artist Name", "Linkin Park");
        TrackVideoActivity activity = Robolectric.buildActivity(TrackVideoActivity.class, intent).setup().get();
        // The fragment's root view is cast to TextView, and its text is read as the id of the
        // loaded video.
        TextView player = (TextView) activity.getFragmentManager()
                .findFragmentById(R.id.video_fragment_container).getView();
        waitFor(() -> NUMB_VIDEO.equals(String.valueOf(player.getText())));
        assertEquals(NUMB_VIDEO, player.getText().toString());
    }

    private static TrackDetailsActivity open() {
        Intent intent = new Intent().putExtra("Track Title", "Numb").putExtra("Artist Name", "Linkin Park");
        TrackDetailsActivity activity = Robolectric.buildActivity(TrackDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the track's similar tracks tab and returns the titles it lists, once they are there.
     */
    private static List<String> similarTracks() throws InterruptedException {
        TrackDetailsActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Index 3 is the similar tracks tab; false switches to it without animation.
        pager.setCurrentItem(3, false);
        idle();
        RecyclerView list = page(activity, 3).findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        // Let any later load land too
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        // Tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        // Each child is one row, and its trackTitle view holds the title.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.trackTitle)).getText().toString());
        }
        return titles;
    }

    private static View page(TrackDetailsActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // getView is null until the pager has created the fragment at that position, so callers
        // switch to it or wait first.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Runs the tasks queued on the main looper so far, where the screens' loads are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
