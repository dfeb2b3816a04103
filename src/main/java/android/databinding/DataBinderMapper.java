/*
 * Resolves this app's generated binding classes in two steps. First, getLayoutId turns the string
 * tag on an inflated root view into a layout resource id. Then getDataBinder turns that id and the
 * root view into a ViewDataBinding. Layouts with variants share one id, so getDataBinder reads the
 * view's tag again to choose between the variant classes. convertBrIdToString is a separate lookup
 * from a numeric BR id into a name table indexed by that id. Apart from a constant, the only
 * shared data is that static table; nothing here changes after class loading.
 */
package android.databinding;

import android.view.View;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.databinding.*;

/**
 * What a data binding build generates for the runtime: it maps each binding layout to its binding
 * class, a root tag to its layout, and a BR id to its name. A layout with config variants picks
 * the class by the root tag that the inflated variant carries.
 */
class DataBinderMapper {
    // The app's minSdkVersion. From 14 up the runtime keeps a binding in the root's dataBinding tag.
    final static int TARGET_MIN_SDK = 16;

    /**
     * Stateless, so one instance can serve every lookup.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a root view inflated from layoutId, or null when the id is not one
     * of the layouts listed here. For a plain layout it delegates to that binding class's static
     * bind with the given component. For a layout handled by tag it constructs the matching Impl
     * class directly, so the view must carry the exact tag its variant was generated with.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_library_base_wrapper: {
                // The tag names the resource folder of the variant that was actually inflated,
                // e.g. the layout-land one on a landscape configuration. Both variants share one
                // layout id, so the tag is the only way to tell the two implementations apart.
                final Object tag = view.getTag();
                // A root without a tag cannot be matched to any variant, so it fails here rather
                // than picking one.
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout-land/activity_library_base_wrapper_0".equals(tag)) {
                    return new ActivityLibraryBaseWrapperBindingLandImpl(bindingComponent, view);
                }
                if ("layout/activity_library_base_wrapper_0".equals(tag)) {
                    return new ActivityLibraryBaseWrapperBindingImpl(bindingComponent, view);
                }
                // Reached when the tag belongs to some other layout or variant, e.g. a view of a
                // different layout passed with this id; the received tag goes into the message to
                // show the mismatch.
                throw new IllegalArgumentException("The tag for activity_library_base_wrapper is invalid. Received: " + tag);
            }
            case R.layout.app_bar_main:
                return AppBarMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_album:
                return FragmentAlbumBinding.bind(view, bindingComponent);
            case R.layout.fragment_artist:
                return FragmentArtistBinding.bind(view, bindingComponent);
            case R.layout.fragment_auto_playlist_edit:
                return FragmentAutoPlaylistEditBinding.bind(view, bindingComponent);
            case R.layout.fragment_base_toolbar:
                return FragmentBaseToolbarBinding.bind(view, bindingComponent);
            case R.layout.fragment_genre:
                return FragmentGenreBinding.bind(view, bindingComponent);
            case R.layout.fragment_library:
                return FragmentLibraryBinding.bind(view, bindingComponent);
            case R.layout.fragment_miniplayer:
                return FragmentMiniplayerBinding.bind(view, bindingComponent);
            // Only one variant exists, but the tag is still checked, so a view whose tag is not
            // exactly "layout/fragment_now_playing_0" is rejected instead of bound.
            case R.layout.fragment_now_playing: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_now_playing_0".equals(tag)) {
                    return new FragmentNowPlayingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_now_playing is invalid. Received: " + tag);
            }
            case R.layout.fragment_search:
                return FragmentSearchBinding.bind(view, bindingComponent);
            case R.layout.instance_album:
                return InstanceAlbumBinding.bind(view, bindingComponent);
            case R.layout.instance_artist:
                return InstanceArtistBinding.bind(view, bindingComponent);
            case R.layout.instance_genre:
                return InstanceGenreBinding.bind(view, bindingComponent);
            case R.layout.instance_playlist:
                return InstancePlaylistBinding.bind(view, bindingComponent);
            case R.layout.instance_rule:
                return InstanceRuleBinding.bind(view, bindingComponent);
            // Two variants: the default one and the sw600dp one (smallest width of at least
            // 600dp). Which one is bound depends only on the view's tag, not on the current
            // configuration.
            case R.layout.instance_rules_header: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/instance_rules_header_0".equals(tag)) {
                    return new InstanceRulesHeaderBindingImpl(bindingComponent, view);
                }
                if ("layout-sw600dp/instance_rules_header_0".equals(tag)) {
                    return new InstanceRulesHeaderBindingSw600dpImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for instance_rules_header is invalid. Received: " + tag);
            }
            case R.layout.instance_shuffle_all:
                return InstanceShuffleAllBinding.bind(view, bindingComponent);
            case R.layout.instance_song:
                return InstanceSongBinding.bind(view, bindingComponent);
            case R.layout.instance_song_drag:
                return InstanceSongDragBinding.bind(view, bindingComponent);
            case R.layout.instance_song_queue:
                return InstanceSongQueueBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.view_now_playing_control_panel:
                return ViewNowPlayingControlPanelBinding.bind(view, bindingComponent);
            case R.layout.view_now_playing_controls:
                return ViewNowPlayingControlsBinding.bind(view, bindingComponent);
            case R.layout.view_now_playing_details:
                return ViewNowPlayingDetailsBinding.bind(view, bindingComponent);
            case R.layout.view_now_playing_scrubber:
                return ViewNowPlayingScrubberBinding.bind(view, bindingComponent);
        }
        // Any layout id not listed falls through to null, including the 0 that getLayoutId returns
        // for an unknown tag, since no layout resource has id 0.
        return null;
    }

    // Only a layout with a <merge> root binds several views; this app has none.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view's tag to its layout resource id, and several variant tags can map to one
     * id. For example, both "layout/instance_rules_header_0" and
     * "layout-sw600dp/instance_rules_header_0" give R.layout.instance_rules_header. Returns 0 for
     * null or any tag not listed.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with equals, so a tag must match exactly, including its folder
        // prefix and the _0 suffix.
        switch (tag) {
            case "layout/activity_library_base_wrapper_0":
            case "layout-land/activity_library_base_wrapper_0":
                return R.layout.activity_library_base_wrapper;
            case "layout/app_bar_main_0":
                return R.layout.app_bar_main;
            case "layout/fragment_album_0":
                return R.layout.fragment_album;
            case "layout/fragment_artist_0":
                return R.layout.fragment_artist;
            case "layout/fragment_auto_playlist_edit_0":
                return R.layout.fragment_auto_playlist_edit;
            case "layout/fragment_base_toolbar_0":
                return R.layout.fragment_base_toolbar;
            case "layout/fragment_genre_0":
                return R.layout.fragment_genre;
            case "layout/fragment_library_0":
                return R.layout.fragment_library;
            case "layout/fragment_miniplayer_0":
                return R.layout.fragment_miniplayer;
            case "layout/fragment_now_playing_0":
                return R.layout.fragment_now_playing;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/instance_album_0":
                return R.layout.instance_album;
            case "layout/instance_artist_0":
                return R.layout.instance_artist;
            case "layout/instance_genre_0":
                return R.layout.instance_genre;
            case "layout/instance_playlist_0":
                return R.layout.instance_playlist;
            case "layout/instance_rule_0":
                return R.layout.instance_rule;
            case "layout/instance_rules_header_0":
            case "layout-sw600dp/instance_rules_header_0":
                return R.layout.instance_rules_header;
            case "layout/instance_shuffle_all_0":
                return R.layout.instance_shuffle_all;
            case "layout/instance_song_0":
                return R.layout.instance_song;
            case "layout/instance_song_drag_0":
                return R.layout.instance_song_drag;
            case "layout/instance_song_queue_0":
                return R.layout.instance_song_queue;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/view_now_playing_control_panel_0":
                return R.layout.view_now_playing_control_panel;
            case "layout/view_now_playing_controls_0":
                return R.layout.view_now_playing_controls;
            case "layout/view_now_playing_details_0":
                return R.layout.view_now_playing_details;
            case "layout/view_now_playing_scrubber_0":
                return R.layout.view_now_playing_scrubber;
        }
        return 0;
    }

    /**
     * Returns the name for a BR id by indexing InnerBrLookup.sKeys, e.g. 46 gives "songTitle".
     * Unused ids such as 12 give the null stored in their slot.
     */
    String convertBrIdToString(int id) {
        // The table holds 59 entries, indices 0 to 58. A negative id or one of 59 and above
        // returns null here instead of throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    // Index = BR id. Unused ids hold null.
    private static class InnerBrLookup {
        /**
         * Inserting or removing an entry shifts every later name off its BR id. The null slots at
         * 12, 25, 48, 51 and 52 fill BR's gaps so that, e.g., viewModel stays at 58.
         */
        static String[] sKeys = new String[]{
            "_all",
            "adapter",
            "albumName",
            "artistName",
            "artworkViewModel",
            "bottomSheetCallback",
            "chosenBySelection",
            "contentStatusBarHeight",
            "detail",
            "fabMenuItems",
            "fabVisible",
            "fieldPrompt",
            null,
            "heroImage",
            "heroImageHeight",
            "itemDecorations",
            "layoutManager",
            "libraryRefreshing",
            "mainContentVisibillity",
            "matchAllRules",
            "miniplayerAlpha",
            "miniplayerClickListener",
            "miniplayerHeight",
            "miniplayerVisibility",
            "nowPlayingArtwork",
            null,
            "nowPlayingContentVisibility",
            "nowPlayingIndicatorVisibility",
            "page",
            "pagerAdapter",
            "playlistName",
            "playlistNameError",
            "positionVisibility",
            "refreshIndicatorColors",
            "scrollPosition",
            "seekBarHeadAnimation",
            "seekBarHeadMarginLeft",
            "seekBarHeadVisibility",
            "seekbarEnabled",
            "selectedFilter",
            "selectedType",
            "selectedValue",
            "songArtist",
            "songCap",
            "songCountCapped",
            "songDuration",
            "songTitle",
            "statusBarHeight",
            null,
            "title",
            "togglePlayIcon",
            null,
            null,
            "valueAdapter",
            "valuePrompt",
            "valueSpinnerVisibility",
            "valueText",
            "valueTextVisibility",
            "viewModel"};
    }
}
