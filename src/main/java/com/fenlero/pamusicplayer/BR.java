/*
 * Gives each bindable name a fixed int that bindings use as a key instead of the string.
 * DataBinderMapper.convertBrIdToString turns an id back into its name. Adding or renaming a
 * property therefore means changing this class and the mapper's table together, keeping each
 * constant equal to the index of its own name there.
 */
package com.fenlero.pamusicplayer;

/**
 * Ids of the bindable properties and variables, in alphabetical order from _all. DataBinderMapper
 * names each id by its place in its own table, so an id must never change. Ids 12, 25, 48, 51 and
 * 52 are unused.
 */
public class BR {
    /**
     * In the data binding library, 0 stands for every property of an object at once, so a change
     * reported with it refreshes all bound values.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int albumName = 2;
    public static final int artistName = 3;
    public static final int artworkViewModel = 4;
    public static final int bottomSheetCallback = 5;
    public static final int chosenBySelection = 6;
    public static final int contentStatusBarHeight = 7;
    public static final int detail = 8;
    public static final int fabMenuItems = 9;
    public static final int fabVisible = 10;
    public static final int fieldPrompt = 11;
    /**
     * Jumps from 11 to 13 because 12 is unused; index 12 in DataBinderMapper's table holds null to
     * match.
     */
    public static final int heroImage = 13;
    public static final int heroImageHeight = 14;
    public static final int itemDecorations = 15;
    public static final int layoutManager = 16;
    public static final int libraryRefreshing = 17;
    public static final int mainContentVisibillity = 18;
    public static final int matchAllRules = 19;
    public static final int miniplayerAlpha = 20;
    public static final int miniplayerClickListener = 21;
    public static final int miniplayerHeight = 22;
    public static final int miniplayerVisibility = 23;
    public static final int nowPlayingArtwork = 24;
    /**
     * Jumps from 24 to 26; index 25 in the mapper's table is null.
     */
    public static final int nowPlayingContentVisibility = 26;
    public static final int nowPlayingIndicatorVisibility = 27;
    public static final int page = 28;
    public static final int pagerAdapter = 29;
    public static final int playlistName = 30;
    public static final int playlistNameError = 31;
    public static final int positionVisibility = 32;
    public static final int refreshIndicatorColors = 33;
    public static final int scrollPosition = 34;
    public static final int seekBarHeadAnimation = 35;
    public static final int seekBarHeadMarginLeft = 36;
    public static final int seekBarHeadVisibility = 37;
    public static final int seekbarEnabled = 38;
    public static final int selectedFilter = 39;
    public static final int selectedType = 40;
    public static final int selectedValue = 41;
    public static final int songArtist = 42;
    public static final int songCap = 43;
    public static final int songCountCapped = 44;
    public static final int songDuration = 45;
    public static final int songTitle = 46;
    public static final int statusBarHeight = 47;
    /**
     * 48 is skipped here, mirrored by a null at index 48 in the mapper's table.
     */
    public static final int title = 49;
    public static final int togglePlayIcon = 50;
    /**
     * 51 and 52 are skipped, so valueAdapter sits at 53, and the table has two nulls before it.
     */
    public static final int valueAdapter = 53;
    public static final int valuePrompt = 54;
    public static final int valueSpinnerVisibility = 55;
    public static final int valueText = 56;
    public static final int valueTextVisibility = 57;
    public static final int viewModel = 58;
}
