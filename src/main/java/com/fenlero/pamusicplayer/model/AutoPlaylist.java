package com.fenlero.pamusicplayer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A playlist whose songs are the library's songs that follow its rules: all of them or any of
 * them, optionally capped to a number of songs chosen by a truncate method.
 */
public class AutoPlaylist {

    // Truncate methods: how the songs are chosen when there are more than the cap
    public static final int RANDOM = 0;
    /**
     * Any value other than RANDOM is sorted, and any value other than BY_TITLE sorts newest first.
     */
    public static final int BY_TITLE = 1;
    public static final int RECENTLY_ADDED = 2;

    // Null until the playlist is stored
    private String id;
    private String name;
    private boolean matchAllRules;
    private boolean songCountCapped;
    private int songCap;
    private int truncateMethod;
    /**
     * The list passed in is stored and returned as is, so later changes to it change the songs
     * generated.
     */
    private final List<AutoPlaylistRule> rules;

    public AutoPlaylist(String id, String name, boolean matchAllRules, boolean songCountCapped,
                        int songCap, int truncateMethod, List<AutoPlaylistRule> rules) {
        this.id = id;
        this.name = name;
        this.matchAllRules = matchAllRules;
        this.songCountCapped = songCountCapped;
        this.songCap = songCap;
        this.truncateMethod = truncateMethod;
        this.rules = rules;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMatchAllRules() {
        return matchAllRules;
    }

    public void setMatchAllRules(boolean matchAllRules) {
        this.matchAllRules = matchAllRules;
    }

    public boolean isSongCountCapped() {
        return songCountCapped;
    }

    public void setSongCountCapped(boolean songCountCapped) {
        this.songCountCapped = songCountCapped;
    }

    public int getSongCap() {
        return songCap;
    }

    public void setSongCap(int songCap) {
        this.songCap = songCap;
    }

    public int getTruncateMethod() {
        return truncateMethod;
    }

    public void setTruncateMethod(int truncateMethod) {
        this.truncateMethod = truncateMethod;
    }

    public List<AutoPlaylistRule> getRules() {
        return rules;
    }

    /**
     * The songs of the library that follow the rules, in library order unless the cap chose them.
     */
    public List<Song> generateSongs(List<Song> library) {
        List<Song> songs = new ArrayList<>();
        for (Song song : library) {
            if (follows(song)) {
                songs.add(song);
            }
        }
        // Uncapped, or no more matches than the cap, keeps every match. Example: 10 matches with a
        // cap of 3 yields 3 songs; a cap of 0 yields none; a negative cap throws from subList.
        if (!songCountCapped || songs.size() <= songCap) {
            return songs;
        }
        if (truncateMethod == RANDOM) {
            // Shuffles a fresh list each call, so two calls can pick different songs.
            Collections.shuffle(songs);
        } else {
            Collections.sort(songs, new TruncateComparator(truncateMethod));
        }
        // Copying the sublist returns a list of its own instead of a view onto the full list.
        return new ArrayList<>(songs.subList(0, songCap));
    }

    // With no rules, match all takes every song and match any takes none
    private boolean follows(Song song) {
        for (AutoPlaylistRule rule : rules) {
            // Match all returns false at the first rule that fails; match any returns true at the
            // first rule that matches.
            if (rule.matches(song) != matchAllRules) {
                return !matchAllRules;
            }
        }
        return matchAllRules;
    }

    /**
     * Orders songs by title, or newest first (the media store numbers songs as they are added).
     */
    private static class TruncateComparator implements Comparator<Song> {

        private final int method;

        TruncateComparator(int method) {
            this.method = method;
        }

        @Override
        public int compare(Song a, Song b) {
            if (method == BY_TITLE) {
                // Titles are compared ignoring case, so "abc" and "ABC" sort as equal.
                return a.getTitle().compareToIgnoreCase(b.getTitle());
            }
            // Arguments are swapped, so the highest id comes first. Example: ids 5, 9 and 7 sort
            // as 9, 7, 5.
            return Long.compare(b.getId(), a.getId());
        }
    }
}
