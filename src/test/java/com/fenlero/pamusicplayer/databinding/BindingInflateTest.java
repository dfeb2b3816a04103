/*
 * Inflates each data-binding layout in the app theme and checks two things. DataBindingUtil must
 * return the expected binding class, and every view or nested-binding field of that class must be
 * filled. The table pairs each layout with its class in the default configuration. The qualifiers
 * are then changed to check the landscape and sw600dp classes of two layouts. check() walks from
 * the exact class up to ViewDataBinding, so fields declared in the generated base and in its Impl
 * subclass are both checked.
 */
package com.fenlero.pamusicplayer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlero.pamusicplayer.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithEveryViewFound() throws Exception {
        // The exact class is asserted, so each entry must name the class inflation returns in the
        // default configuration, which for some layouts is an Impl subclass.
        Object[][] layouts = {
                {R.layout.activity_library_base_wrapper, ActivityLibraryBaseWrapperBindingImpl.class},
                {R.layout.app_bar_main, AppBarMainBinding.class},
                {R.layout.fragment_album, FragmentAlbumBinding.class},
                {R.layout.fragment_artist, FragmentArtistBinding.class},
                {R.layout.fragment_auto_playlist_edit, FragmentAutoPlaylistEditBinding.class},
                {R.layout.fragment_base_toolbar, FragmentBaseToolbarBinding.class},
                {R.layout.fragment_genre, FragmentGenreBinding.class},
                {R.layout.fragment_library, FragmentLibraryBinding.class},
                {R.layout.fragment_miniplayer, FragmentMiniplayerBinding.class},
                {R.layout.fragment_now_playing, FragmentNowPlayingBindingImpl.class},
                {R.layout.fragment_search, FragmentSearchBinding.class},
                {R.layout.instance_album, InstanceAlbumBinding.class},
                {R.layout.instance_artist, InstanceArtistBinding.class},
                {R.layout.instance_genre, InstanceGenreBinding.class},
                {R.layout.instance_playlist, InstancePlaylistBinding.class},
                {R.layout.instance_rule, InstanceRuleBinding.class},
                {R.layout.instance_rules_header, InstanceRulesHeaderBindingImpl.class},
                {R.layout.instance_shuffle_all, InstanceShuffleAllBinding.class},
                {R.layout.instance_song, InstanceSongBinding.class},
                {R.layout.instance_song_drag, InstanceSongDragBinding.class},
                {R.layout.instance_song_queue, InstanceSongQueueBinding.class},
                {R.layout.toolbar, ToolbarBinding.class},
                {R.layout.view_now_playing_control_panel, ViewNowPlayingControlPanelBinding.class},
                {R.layout.view_now_playing_controls, ViewNowPlayingControlsBinding.class},
                {R.layout.view_now_playing_details, ViewNowPlayingDetailsBinding.class},
                {R.layout.view_now_playing_scrubber, ViewNowPlayingScrubberBinding.class},
        };
        for (Object[] layout : layouts) {
            check((Integer) layout[0], (Class<?>) layout[1]);
        }
        // A leading "+" adds qualifiers to the current ones instead of replacing them, so the
        // sw600dp check also runs in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        check(R.layout.activity_library_base_wrapper, ActivityLibraryBaseWrapperBindingLandImpl.class);
        RuntimeEnvironment.setQualifiers("+sw600dp");
        check(R.layout.instance_rules_header, InstanceRulesHeaderBindingSw600dpImpl.class);
    }

    /**
     * Inflates the layout in the app theme and checks the binding's class and that every view or
     * included binding it holds was found.
     */
    private static void check(int layoutId, Class<?> bindingClass) throws Exception {
        // The theme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With a null parent and attach false, the root is inflated alone and added to no view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        assertEquals(bindingClass, binding.getClass());
        // The climb stops before ViewDataBinding, so only the generated classes' own fields are
        // checked.
        for (Class<?> c = bindingClass; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only fields typed as a View or a binding count; fields of other types are
                // skipped.
                boolean held = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // The default rules header keeps its name field as mboundView2, not in the base.
                boolean keptElsewhere = bindingClass == InstanceRulesHeaderBindingImpl.class
                        && field.getName().equals("playlistNameInputText");
                // Static fields belong to the class, not to this inflated binding, so they are
                // skipped.
                if (held && !keptElsewhere && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // The message names the class and field, so a failure points at the view that
                    // was not found.
                    assertNotNull(bindingClass.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
