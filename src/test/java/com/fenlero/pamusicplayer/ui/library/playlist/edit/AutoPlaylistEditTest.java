/*
 * Opens the auto playlist editor in a bare activity, fills its header and rule rows, saves through
 * the toolbar menu and checks the songs the store then gives. open() replaces the container's
 * fragment and adds it to the back stack, so each reopen with a saved id starts a fresh editor on
 * the stored playlist. The header is row 0 of the editor's list and rules follow from row 1.
 * settle() idles the main looper and lays the list out 3200 pixels tall, so every row exists as a
 * child. Spinner picks go through select(), which calls the listener as a user pick would.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import static com.fenlero.pamusicplayer.Screen.await;
import static com.fenlero.pamusicplayer.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.fenlero.pamusicplayer.MediaStoreSeed;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The auto playlist editor as the playlists page opens it, and the songs its rules give.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPlaylistEditTest {

    /**
     * Set by open(); each reopen replaces the editor and its list.
     */
    private FragmentActivity activity;
    private PlaylistEditFragment editor;
    /**
     * The editor's row list; row 0 is the header with the name and the match and cap controls.
     */
    private RecyclerView list;

    @Before
    public void seedLibrary() {
        // The same four songs as the playlists tests: Ann made Alpha and Gamma, and album Two
        // holds Beta and Gamma.
        MediaStoreSeed.install();
        // Added in this order: Gamma is the newest song, Alpha the oldest
        MediaStoreSeed.add("Alpha", "Ann", "One", null, 1000, 1);
        MediaStoreSeed.add("Beta", "Bob", "Two", null, 1000, 1);
        MediaStoreSeed.add("Delta", "Cid", "One", null, 1000, 2);
        MediaStoreSeed.add("Gamma", "Ann", "Two", null, 1000, 2);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.library_base_wrapper_container);
        activity.setContentView(container);
    }

    @Test
    public void twoRulesMatchAllThenAnyThenCappedByRecentlyAdded() throws Exception {
        open(null);
        // Checked and stored without the trailing space
        type(R.id.playlist_name_input, "Ann or Two ");
        // Two taps give the rule rows 1 and 2 that pickValue fills.
        menu(R.id.menu_auto_playlist_add_rule);
        menu(R.id.menu_auto_playlist_add_rule);
        pickValue(1, AutoPlaylistRule.ARTIST, "Ann");
        pickValue(2, AutoPlaylistRule.ALBUM, "Two");
        menu(R.id.menu_auto_playlist_save);
        // Read straight from the field, so checks use the editor's own store.
        AppDatabase store = editor.playlistStore;
        PlaylistEntry saved = store.findPlaylist("Ann or Two");
        // With both rules required, only Gamma, by Ann and on Two, matches.
        assertEquals(Collections.singletonList("Gamma"), titles(await(store.getSongs(saved))));

        open(saved.getId());
        // Toggling the header's match-all check lets either rule match: Alpha and Gamma by Ann,
        // Beta on Two.
        list.getChildAt(0).findViewById(R.id.playlist_match_all).performClick();
        menu(R.id.menu_auto_playlist_save);
        // Gamma matches both rules yet appears once.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), titles(await(store.getSongs(saved))));

        open(saved.getId());
        list.getChildAt(0).findViewById(R.id.playlist_song_cap_check).performClick();
        EditText cap = list.getChildAt(0).findViewById(R.id.playlist_maximum_input_text);
        // A number too long for the cap is cut to the field's four digits
        cap.setText("99999999999");
        assertEquals("9999", cap.getText().toString());
        cap.setText("2");
        // With the cap at 2 and songs chosen by recently added, the newest two of Alpha, Beta and
        // Gamma are kept: Gamma, then Beta; Delta is newer than Beta but matches no rule.
        select((Spinner) list.getChildAt(0).findViewById(R.id.playlist_chosen_by),
                AutoPlaylist.RECENTLY_ADDED);
        menu(R.id.menu_auto_playlist_save);
        assertEquals(Arrays.asList("Gamma", "Beta"), titles(await(store.getSongs(saved))));
    }

    @Test
    public void aNameTheHeaderRejectsShowsItsErrorAndSavesNothing() throws Exception {
        open(null);
        AppDatabase store = editor.playlistStore;
        // "mix" differs from "Mix" only in case, yet the header rejects it.
        store.createPlaylist("Mix", new ArrayList<Song>());
        type(R.id.playlist_name_input, "mix");
        menu(R.id.menu_auto_playlist_save);

        TextInputLayout name = list.getChildAt(0).findViewById(R.id.playlist_name_input);
        assertEquals(activity.getString(R.string.error_playlist_name_taken), name.getError());
        // The rejected save created no second playlist.
        assertEquals(1, await(store.getPlaylists()).size());
        // The editor stays in the container instead of closing.
        assertSame(editor, activity.getSupportFragmentManager()
                .findFragmentById(R.id.library_base_wrapper_container));
    }

    private void open(String playlistId) {
        editor = PlaylistEditFragment.newInstance(playlistId);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.library_base_wrapper_container, editor).addToBackStack(null)
                .commit();
        // Runs the commit now, so the editor's view and list exist when the next line looks for
        // them.
        activity.getSupportFragmentManager().executePendingTransactions();
        list = find(editor.getView(), RecyclerView.class);
        settle();
    }

    // A tap on the editor toolbar's menu item
    private void menu(int id) {
        // performIdentifierAction runs the item's handler as a tap would.
        find(editor.getView(), Toolbar.class).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private void type(int inputLayoutId, String text) {
        find(list.getChildAt(0).findViewById(inputLayoutId), EditText.class).setText(text);
        settle();
    }

    // Sets the rule in the row to "<type> is <value>", the value picked from the library's list
    private void pickValue(int row, int type, String value) throws InterruptedException {
        // The type is set first and then the comparison; the value spinner below is then filled
        // from the library.
        select((Spinner) list.getChildAt(row).findViewById(R.id.auto_rule_type_spinner), type);
        select((Spinner) list.getChildAt(row).findViewById(R.id.auto_rule_field_spinner),
                AutoPlaylistRule.IS);
        Spinner values = list.getChildAt(row).findViewById(R.id.auto_rule_value_spinner);
        // The value list fills asynchronously; poll until it has entries.
        for (int i = 0; i < 300 && values.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            settle();
        }
        // Every entry equal to value is selected in turn, so with duplicates the last one wins.
        for (int i = 0; i < values.getAdapter().getCount(); i++) {
            if (value.equals(values.getAdapter().getItem(i))) {
                select(values, i);
            }
        }
    }

    // What the spinner does when the user picks an entry
    private void select(Spinner spinner, int position) {
        // setSelection moves the spinner; the listener call that follows runs the editor's own
        // handling of the pick.
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Taller than the playlists list so the header and both rule rows are all laid out as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3200);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }
}
