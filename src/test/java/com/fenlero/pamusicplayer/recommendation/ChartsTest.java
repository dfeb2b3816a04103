/*
 * Drives the chart screens (top tracks, favourites, genre artists and top genres) under
 * Robolectric against a LastFmServer on a local port, reached by pointing the JVM's HTTP proxy
 * properties at it. Each test opens an activity with open, which drains the main looper, then
 * polls its RecyclerView with rows until enough texts have rendered, since web answers arrive
 * later on the main looper. MusicDatabaseHelper is seeded and queried directly to check what the
 * screens store and reload, and server.requests counts the calls that reached the server. The
 * before and after methods bracket each test so the proxy settings do not carry into the next one.
 */
package com.fenlero.pamusicplayer.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.ui.library.FavoriteActivity;
import com.fenlero.pamusicplayer.ui.library.GenreArtistsActivity;
import com.fenlero.pamusicplayer.ui.library.TopGenresActivity;
import com.fenlero.pamusicplayer.ui.library.TopTracksActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lastfm.LastFmServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private LastFmServer server;
    private Context context;

    @Before
    public void startService() throws Exception {
        // Port 0 asks for any free port; getPort reports the one actually taken, which the proxy
        // setting needs.
        server = new LastFmServer(0);
        // Plain HTTP requests made in this JVM go to the local server instead of the real host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopService() {
        // Cleared before stopping, so no later code is sent to a port that no longer answers.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void topTracksComeFromTheServiceAndAgainFromStorage() throws Exception {
        // Each track row shows its title and then its artist, so four texts cover two rows: 0 and
        // 1 are the first track, 2 is the second track's title.
        List<String> rows = rows(open(TopTracksActivity.class, null), 4);
        assertEquals("Shape of You", rows.get(0));
        assertEquals("Ed Sheeran", rows.get(1));
        assertEquals("Bohemian Rhapsody", rows.get(2));
        assertTrue(new MusicDatabaseHelper(context).hasTracks());
        // One request: the first opening fetched the chart from the server and saved it.
        assertEquals(1, server.requests.get());

        // A fresh activity finds the stored chart, so the request count must stay at 1.
        rows = rows(open(TopTracksActivity.class, null), 4);
        assertEquals("Shape of You", rows.get(0));
        assertEquals(1, server.requests.get());
    }

    @Test
    public void pullToRefreshReplacesTheStoredChart() throws Exception {
        // A track already in storage is shown without fetching, until a refresh; the request count
        // of 1 after the refresh confirms that the opening made no call.
        new MusicDatabaseHelper(context).insertTrack("Old Band", "Stale Song", "");
        TopTracksActivity activity = open(TopTracksActivity.class, null);
        assertEquals("Stale Song", rows(activity, 2).get(0));

        // Calls the listener the pull gesture would trigger; the refresh fetches once and replaces
        // the stored rows rather than adding to them.
        activity.onRefresh();
        assertEquals("Shape of You", rows(activity, 4).get(0));
        assertFalse(rows(activity, 4).contains("Stale Song"));
        assertEquals(1, server.requests.get());
    }

    @Test
    public void favouriteToggleAddsAndRemovesAndTheFavouritesScreenListsThem() throws Exception {
        TopTracksActivity activity = open(TopTracksActivity.class, null);
        rows(activity, 4);
        MusicDatabaseHelper store = new MusicDatabaseHelper(context);

        // Adapter position 1 is the second row, Bohemian Rhapsody by Queen, as the favourite check
        // below confirms.
        MenuItem item = openRowMenu(activity, 1);
        assertEquals("Add to favorite", item.getTitle().toString());
        // The popup is not really drawn, so the click goes through the listener the shadow
        // recorded.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFavorite("Queen", "Bohemian Rhapsody"));

        // The same intent is reused at the end to reopen the favourites screen after the removal.
        Intent intent = new Intent().putExtra("Title", "Favourite Tracks");
        FavoriteActivity favouritesScreen = open(FavoriteActivity.class, intent);
        List<String> favourites = rows(favouritesScreen, 2);
        assertEquals("Bohemian Rhapsody", favourites.get(0));
        assertEquals("Queen", favourites.get(1));
        // The favourites screen has no track menu, so its rows show no menu button
        assertEquals(View.GONE, rowMenu(favouritesScreen, 0).getVisibility());

        item = openRowMenu(activity, 1);
        assertEquals("Remove from favorite", item.getTitle().toString());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
        assertFalse(store.isFavorite("Queen", "Bohemian Rhapsody"));
        // With min 0, rows returns after a single read; the emptied favourites screen has no
        // texts.
        assertEquals(0, rows(open(FavoriteActivity.class, intent), 0).size());
    }

    @Test
    public void genreArtistsScreenListsThatGenresArtists() throws Exception {
        // GenreArtistsActivity takes the genre from the Title extra; for Hip-Hop the server
        // answers with these two artists, and the result is then expected in storage under that
        // genre.
        GenreArtistsActivity activity = open(GenreArtistsActivity.class,
                new Intent().putExtra("Title", "Hip-Hop"));
        List<String> rows = rows(activity, 2);
        assertEquals("Eminem", rows.get(0));
        assertEquals("Kendrick Lamar", rows.get(1));
        assertTrue(new MusicDatabaseHelper(context).genreArtistExists("Hip-Hop"));
    }

    @Test
    public void pullingTheGenreGridDownStopsItsSpinner() throws Exception {
        TopGenresActivity activity = open(TopGenresActivity.class, new Intent().putExtra("Title", "Genres"));
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh_layout);
        // All events share one timestamp; the moves from y 10 down to 400 in steps of 20 drag far
        // enough to start a refresh, which the assertion below checks.
        long time = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(pull.isRefreshing());
        // The spinner's settle animation, which ends by calling the listener, only runs when drawn
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The activity's own listener must end the refresh and clear the spinner.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void withoutAnAllowedConnectionTheScreensShowTheirEmptyViewOrMessage() throws Exception {
        // On mobile data, with mobile data turned off in the settings
        assertEquals(ConnectivityManager.TYPE_MOBILE, ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType());
        // Committed before any screen opens, so each screen reads the setting as it starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_use_mobile_network", false).commit();

        TopTracksActivity tracks = open(TopTracksActivity.class, null);
        assertEquals(View.VISIBLE, tracks.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, tracks.findViewById(R.id.list).getVisibility());
        // A manual refresh with no allowed connection produces this toast instead of a request.
        tracks.onRefresh();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        GenreArtistsActivity genre = open(GenreArtistsActivity.class, new Intent().putExtra("Title", "Jazz"));
        assertEquals(View.VISIBLE, genre.findViewById(R.id.empty_layout).getVisibility());
        // Neither screen reached the server.
        assertEquals(0, server.requests.get());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; idling then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private MenuItem openRowMenu(Activity activity, int position) {
        View button = rowMenu(activity, position);
        // Failing here shows that a hidden menu button is the problem, rather than a missing popup
        // later.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        return menu.getMenu().findItem(R.id.menu_item_favorite);
    }

    private static View rowMenu(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // findViewHolderForAdapterPosition is null for a row that is not laid out, which would
        // throw here; callers wait with rows first so the row exists.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.song_menu);
    }

    /**
     * The texts of the list's rows, in order, once there are at least min of them (waiting up to
     * ten seconds for the web answers, which arrive on the main looper).
     */
    private List<String> rows(Activity activity, int min) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        List<String> texts = new ArrayList<>();
        // Up to 500 rounds of a 20 ms sleep and an idle make the ten seconds; each round rebuilds
        // texts from the views as they are now.
        for (int i = 0; i < 500 && texts(list, texts).size() < min; i++) {
            Thread.sleep(20);
            idle();
        }
        return texts;
    }

    /**
     * Walks the views depth first and adds each TextView's text in view order. Starting at the
     * RecyclerView clears the list, so each poll in rows begins empty.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            texts.clear();
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Runs the tasks queued on the main looper so far, including posted callbacks and web answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
