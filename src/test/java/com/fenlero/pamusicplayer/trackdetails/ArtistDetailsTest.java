/*
 * Tests the artist details screen, whose pager tabs are filled from a LastFmServer on a local port
 * reached through the JVM HTTP proxy properties. Each test opens the activity with open; showTabs
 * then moves to each page in turn and uses waitFor until the page shows text, which the recursive
 * text helper gathers. Favourites are toggled through a row's popup menu and checked in
 * MusicDatabaseHelper. Setup binds the playback service before starting the server, and teardown
 * stops the server before clearing the proxy properties.
 */
package com.fenlero.pamusicplayer.trackdetails;

import static com.fenlero.pamusicplayer.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicDatabaseHelper;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;

import lastfm.LastFmServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArtistDetailsTest {

    private LastFmServer lastFm;

    @Before
    public void startMusicService() throws Exception {
        PlaybackDevice.bindService(RuntimeEnvironment.getApplication());
        lastFm = new LastFmServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(lastFm.getPort()));
    }

    @After
    public void stopMusicService() {
        lastFm.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void fillsEachTabFromTheServiceThenFromStorage() throws Exception {
        // This first opening loads from the server; the second half of the test compares the
        // result with a stored copy.
        ViewPager pager = open("Queen").findViewById(R.id.viewpager);
        String[] shown = showTabs(pager);
        assertTrue(shown[0], shown[0].startsWith("Queen are a British rock band"));
        // The biography must not show the service's link markup as text.
        assertFalse(shown[0], shown[0].contains("<a href"));
        // text puts each non-empty TextView on its own line, so every track row adds its title and
        // then its artist.
        assertTrue(shown[1], shown[1].startsWith("Bohemian Rhapsody\nQueen\nDont Stop Me Now\nQueen\n"));
        assertTrue(shown[2], shown[2].startsWith("Guns N Roses\nSurvivor\n"));

        // With the server stopped, the second opening can succeed only from storage, and every tab
        // must render the same texts.
        lastFm.stop();
        pager = open("Queen").findViewById(R.id.viewpager);
        assertEquals(String.join("|", shown), String.join("|", showTabs(pager)));
    }

    @Test
    public void topTrackOpensWithItsTitleAndArtistAndItsFavouriteToggles() throws Exception {
        ArtistDetailsActivity activity = open("Queen");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        showTabs(pager);
        RecyclerView list = page(pager, 1).findViewById(R.id.list);
        // The first child is the first top track, Bohemian Rhapsody.
        View row = list.getChildAt(0);

        row.performClick();
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be checked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Bohemian Rhapsody", opened.getStringExtra("Track Title"));
        assertEquals("Queen", opened.getStringExtra("Artist Name"));

        MusicDatabaseHelper database = new MusicDatabaseHelper(activity);
        // tapFavourite returns the item's title before clicking, so the first call shows the add
        // label and the second shows the remove label after the state has flipped.
        assertEquals("Add to favorite", tapFavourite(row));
        assertTrue(database.isFavorite("Queen", "Bohemian Rhapsody"));
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove from favorite", tapFavourite(row));
        assertFalse(database.isFavorite("Queen", "Bohemian Rhapsody"));
    }

    @Test
    public void artistTheServiceLacksShowsNoRecordFound() throws Exception {
        // For an artist the server does not know, the biography page shows a single message.
        View bio = page((ViewPager) open("Nobody Known").findViewById(R.id.viewpager), 0);
        waitFor(() -> !text(bio).isEmpty());
        assertEquals("No record found\n", text(bio));
    }

    private static ArtistDetailsActivity open(String artist) {
        Intent intent = new Intent().putExtra("Artist Name", artist);
        ActivityController<ArtistDetailsActivity> controller =
                Robolectric.buildActivity(ArtistDetailsActivity.class, intent).setup();
        // Runs what was posted while setup took the activity through create, start and resume.
        idle();
        return controller.get();
    }

    /**
     * Shows each tab in turn and waits until it has loaded; returns the text each one shows.
     */
    private static String[] showTabs(ViewPager pager) throws InterruptedException {
        // Sized from the adapter, so every tab is visited once.
        String[] shown = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            // false skips the scroll animation, so the page switch happens immediately.
            pager.setCurrentItem(i, false);
            idle();
            final View page = page(pager, i);
            // Waits until the page shows any text, which marks its load as landed.
            waitFor(() -> !text(page).isEmpty());
            shown[i] = text(page);
        }
        return shown;
    }

    private static View page(ViewPager pager, int i) {
        // Finds the page by position through the adapter's fragment; its view is null if that
        // fragment has not been created yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static String tapFavourite(View row) {
        row.findViewById(R.id.song_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(R.id.menu_item_favorite);
        String title = item.getTitle().toString();
        // The popup is not really drawn, so the chosen item is delivered through the shadow's
        // recorded listener.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        return title;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the text of every non-empty TextView, one per line, depth first; empty TextViews add
     * nothing, so a page that has not loaded gives an empty string, which is the condition the
     * waits test.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
