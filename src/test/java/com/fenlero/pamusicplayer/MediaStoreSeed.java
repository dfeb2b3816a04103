/*
 * Builds a media store for tests and the start command. install must run before any add, because
 * add inserts through the application's content resolver into the audio URI that the provider
 * registered under the MediaStore authority answers. Each add writes one row of columns, with a
 * file path made from the artist and the title. addSongsFile reads a tab-separated file and calls
 * add once per row.
 */
package com.fenlero.pamusicplayer;

import android.content.ContentValues;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import mediastore.MediaStoreProvider;

/**
 * The device's part for tests and the start: registers the media-store stand-in and fills it the
 * way the media scanner would.
 */
public final class MediaStoreSeed {

    private MediaStoreSeed() {}

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static void add(String title, String artist, String album, String genre, long duration,
                           int track) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        // This is a plain column name, not a MediaStore constant. A null genre is stored as null.
        values.put("genre", genre);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.TRACK, track);
        // For example, artist "A" and title "B" give /sdcard/Music/A/B.mp3.
        values.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + artist + "/" + title + ".mp3");
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Adds the songs of stubs/mediastore/songs.tsv (title, artist, album, genre, duration, track).
     */
    public static void addSongsFile() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/mediastore/songs.tsv"),
                StandardCharsets.UTF_8);
        // The first line is skipped as the header.
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split("\t");
            // An empty genre field becomes null. Duration and track must parse as numbers, or
            // NumberFormatException ends the call.
            add(f[0], f[1], f[2], f[3].isEmpty() ? null : f[3], Long.parseLong(f[4]),
                    Integer.parseInt(f[5]));
        }
    }
}
