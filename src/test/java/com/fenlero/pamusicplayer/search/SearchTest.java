package com.fenlero.pamusicplayer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity activity;
    private SearchView searchView;
    private RecyclerView results;

    @Before
    public void openSearch() {
        MediaStoreSeed.install();
        MediaStoreSeed.add("Blue Morning", "Ada Lane", "First Light", "Jazz", 201000, 1);
        MediaStoreSeed.add("The Harbour", "Ada Lane", "First Light", "Jazz", 185000, 2);
        MediaStoreSeed.add("Copper Wire", "Bright Static", "Signals", "Rock", 198000, 1);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        searchView = find(activity.getWindow().getDecorView(), SearchView.class);
        results = find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void findsSongsByPartOfTheTitleAndNothingForAnEmptyQuery() throws Exception {
        type("harb");
        String shown = shownText();
        assertTrue(shown, shown.contains("The Harbour"));
        assertTrue(shown, !shown.contains("Copper Wire"));

        type("");
        assertEquals(0, results.getAdapter().getItemCount());
    }

    private void type(String query) throws InterruptedException {
        searchView.setQuery(query, false);
        // The stores load on a background thread and answer on the main thread.
        for (int i = 0; i < 200 && results.getAdapter().getItemCount() == 0 && !query.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 1600);
    }

    private String shownText() {
        StringBuilder text = new StringBuilder();
        collectText(results, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
