/*
 * Loads the device's music from the Android media store and hands it out as RxJava streams. A
 * BehaviorSubject keeps the latest full song list. refresh queries the media store on an io worker
 * and pushes a new list, and each library stream is built on getSongs, so every refresh makes all
 * of them emit again. Album, artist and genre lists are queried again on an io thread whenever the
 * song list changes, with the song emission used only as a trigger. Song lists for one album,
 * artist, genre or search are filtered from the cached list. Every public stream delivers on the
 * Android main thread; addFavorite writes to the app's own database instead of the media store.
 */
package com.fenlero.pamusicplayer.database;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.SortKeyUtil;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.model.SongList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.Set;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * The songs of the device's music library. One instance for the whole application.
 */
public class MusicStore {

    /**
     * Used for the content resolver queries, for string resources and to open the favourites
     * database helper.
     */
    private final Context context;

    /**
     * Latest song list. A BehaviorSubject replays it to each new subscriber, so a screen that
     * subscribes late gets the current list without a new query. It has no value until the first
     * load ends.
     */
    private final BehaviorSubject<List<Song>> songs = BehaviorSubject.create();
    /**
     * Starts at false so getSongs can tell that no load has begun. refresh sets it to true before
     * scheduling and back to false after the new list has been sent.
     */
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);

    public MusicStore(Context context, AppPreferences prefStore) {
        this.context = context;
    }

    /**
     * The device's songs in title order, by their sort keys. The stream sends the list again after
     * every refresh, on the main thread.
     */
    public Observable<List<Song>> getSongs() {
        // The first caller starts the first load.
        if (!songs.hasValue() && !loading.getValue()) {
            // Once a list exists or a load is running, later callers only subscribe and get the
            // current or the coming list.
            refresh();
        }
        // The subject is fed from the io worker, so observeOn moves delivery to the main thread
        // for subscribers that touch views.
        return songs.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True while a load from the media store runs, on the main thread.
     */
    public Observable<Boolean> isLoading() {
        return loading.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the media store again in the background; getSongs sends the new list.
     */
    public void refresh() {
        // Set before scheduling so isLoading subscribers see true at once, and so getSongs does
        // not start a second load while this one runs.
        loading.onNext(true);
        // Each call takes a new worker and queues its own query, so two quick refreshes query
        // twice and send two lists.
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                // The list goes out before loading turns false, so a screen that hides its
                // progress on false already has the new songs.
                songs.onNext(querySongs());
                loading.onNext(false);
                // Gives the io thread back to the pool
                worker.unsubscribe();
            }
        });
    }

    /**
     * The songs whose title, artist or album holds the query, ignoring case. Sent again after
     * every refresh, like getSongs.
     */
    public Observable<List<Song>> searchForSongs(String query) {
        // Lowercased once here rather than for every song. A null query throws
        // NullPointerException. An empty query matches every song with at least one non-null
        // field, because contains("") is true.
        final String lowerCaseQuery = query.toLowerCase();
        // The filter runs in map on the main thread, where getSongs already delivers, and walks
        // the list in order, so the result stays in title order.
        return getSongs().map(new Func1<List<Song>, List<Song>>() {
            @Override
            public List<Song> call(List<Song> songs) {
                List<Song> result = new ArrayList<>();
                for (Song song : songs) {
                    // Example: the query "bea" matches the title "Beat It", because its lowercase
                    // form "beat it" contains "bea".
                    if (matches(song.getTitle(), lowerCaseQuery)
                            || matches(song.getArtistName(), lowerCaseQuery)
                            || matches(song.getAlbumName(), lowerCaseQuery)) {
                        result.add(song);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The device's albums in name order, by their sort keys. Read again after every refresh, on
     * the main thread.
     */
    public Observable<List<Album>> getAlbums() {
        // The song list is not used; it only triggers a new album query after each refresh.
        // observeOn io keeps the query off the main thread, and the second observeOn brings the
        // result back.
        return getSongs().observeOn(Schedulers.io()).map(new Func1<List<Song>, List<Album>>() {
            @Override
            public List<Album> call(List<Song> songs) {
                // A null selection and null arguments read every album.
                return queryAlbums(null, null);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The artist's albums in name order, like getAlbums.
     */
    public Observable<List<Album>> getAlbums(final Artist artist) {
        return getSongs().observeOn(Schedulers.io()).map(new Func1<List<Song>, List<Album>>() {
            @Override
            public List<Album> call(List<Song> songs) {
                // The ? placeholder is filled from selectionArgs, so artist id 42 becomes the
                // selection ARTIST_ID = ? with the argument "42".
                return queryAlbums(MediaStore.Audio.Albums.ARTIST_ID + " = ?",
                        new String[]{Long.toString(artist.getArtistId())});
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The device's artists in name order, by their sort keys, like getAlbums.
     */
    public Observable<List<Artist>> getArtists() {
        return getSongs().observeOn(Schedulers.io()).map(new Func1<List<Song>, List<Artist>>() {
            @Override
            public List<Artist> call(List<Song> songs) {
                List<Artist> result = new ArrayList<>();
                // The projection order sets the column indices read below: 0 is the id and 1 is
                // the name.
                Cursor cursor = context.getContentResolver().query(
                        MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{
                                MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST},
                        null, null, null);
                // With no media provider the resolver gives null, and the stream sends an empty
                // list instead of failing.
                if (cursor == null) {
                    return result;
                }
                while (cursor.moveToNext()) {
                    result.add(new Artist(cursor.getLong(0), cursor.getString(1)));
                }
                cursor.close();
                // Sorted here because the query passes no sort order.
                Collections.sort(result, ARTIST_ORDER);
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The device's genres in name order, by their sort keys, like getAlbums.
     */
    public Observable<List<Genre>> getGenres() {
        return getSongs().observeOn(Schedulers.io()).map(new Func1<List<Song>, List<Genre>>() {
            @Override
            public List<Genre> call(List<Song> songs) {
                List<Genre> result = new ArrayList<>();
                // Same pattern as the artist query: column 0 is the id and column 1 the name, and
                // a null cursor gives an empty list.
                Cursor cursor = context.getContentResolver().query(
                        MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{
                                MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME},
                        null, null, null);
                if (cursor == null) {
                    return result;
                }
                while (cursor.moveToNext()) {
                    result.add(new Genre(cursor.getLong(0), cursor.getString(1)));
                }
                cursor.close();
                Collections.sort(result, GENRE_ORDER);
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The album's songs in track order. Sent again after every refresh, like getSongs.
     */
    public Observable<List<Song>> getSongs(final Album album) {
        return getSongs().map(new Func1<List<Song>, List<Song>>() {
            @Override
            public List<Song> call(List<Song> songs) {
                List<Song> result = new ArrayList<>();
                for (Song song : songs) {
                    // Keeps the songs whose album id equals the album's. Each emission scans the
                    // whole cached list.
                    if (song.getAlbumId() == album.getAlbumId()) {
                        result.add(song);
                    }
                }
                // result is a new list, so sorting it by track number leaves the cached
                // title-ordered list untouched.
                Collections.sort(result, TRACK_ORDER);
                return result;
            }
        });
    }

    /**
     * The artist's songs in title order, like getSongs.
     */
    public Observable<List<Song>> getSongs(final Artist artist) {
        return getSongs().map(new Func1<List<Song>, List<Song>>() {
            @Override
            public List<Song> call(List<Song> songs) {
                List<Song> result = new ArrayList<>();
                for (Song song : songs) {
                    // Filtering the title-ordered list keeps that order, so no sort is needed.
                    if (song.getArtistId() == artist.getArtistId()) {
                        result.add(song);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The genre's songs in title order, like getSongs; its members are read in the background.
     */
    public Observable<List<Song>> getSongs(final Genre genre) {
        // Unlike the album and artist filters, this one switches to io, because it queries the
        // genre's member table on every emission.
        return getSongs().observeOn(Schedulers.io()).map(new Func1<List<Song>, List<Song>>() {
            @Override
            public List<Song> call(List<Song> songs) {
                Set<Long> members = new HashSet<>();
                // Member rows of the "external" volume for this genre id; column 0 is the member's
                // audio id.
                Cursor cursor = context.getContentResolver().query(
                        MediaStore.Audio.Genres.Members.getContentUri("external", genre.getGenreId()),
                        new String[]{MediaStore.Audio.Genres.Members.AUDIO_ID}, null, null, null);
                // A null cursor leaves the member set empty, so the stream sends an empty list.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        members.add(cursor.getLong(0));
                    }
                    cursor.close();
                }
                List<Song> result = new ArrayList<>();
                for (Song song : songs) {
                    // Matches song ids against the genre's audio ids. Example: members {5, 9} and
                    // songs with ids 3, 5 and 9 give songs 5 and 9, still in title order.
                    if (members.contains(song.getId())) {
                        result.add(song);
                    }
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared by both getAlbums methods. Columns 0 to 3 map in order to the id, name, artist and
     * art arguments of the Album constructor.
     */
    private List<Album> queryAlbums(String selection, String[] selectionArgs) {
        List<Album> result = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART},
                selection, selectionArgs, null);
        // With no media provider the resolver gives null, and the method returns an empty list.
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            result.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3)));
        }
        cursor.close();
        Collections.sort(result, ALBUM_ORDER);
        return result;
    }

    /**
     * Orders by the keys SortKeyUtil.getSortKey gives for the two names, not by the raw names; the
     * artist, genre and title orders below do the same.
     */
    private static final Comparator<Album> ALBUM_ORDER = new Comparator<Album>() {
        @Override
        public int compare(Album a, Album b) {
            return SortKeyUtil.getSortKey(a.getAlbumName()).compareTo(SortKeyUtil.getSortKey(b.getAlbumName()));
        }
    };

    private static final Comparator<Artist> ARTIST_ORDER = new Comparator<Artist>() {
        @Override
        public int compare(Artist a, Artist b) {
            return SortKeyUtil.getSortKey(a.getArtistName()).compareTo(SortKeyUtil.getSortKey(b.getArtistName()));
        }
    };

    private static final Comparator<Genre> GENRE_ORDER = new Comparator<Genre>() {
        @Override
        public int compare(Genre a, Genre b) {
            return SortKeyUtil.getSortKey(a.getGenreName()).compareTo(SortKeyUtil.getSortKey(b.getGenreName()));
        }
    };

    // Songs of one album by track number; the songs come in title order, and the sort keeps it
    // among equal track numbers.
    private static final Comparator<Song> TRACK_ORDER = new Comparator<Song>() {
        @Override
        public int compare(Song a, Song b) {
            // Integer.compare gives the sign without subtracting, so large track numbers cannot
            // overflow the result.
            return Integer.compare(a.getTrackNumber(), b.getTrackNumber());
        }
    };

    // A name the media store left empty matches nothing.
    private static boolean matches(String name, String lowerCaseQuery) {
        return name != null && name.toLowerCase().contains(lowerCaseQuery);
    }

    /**
     * The albums whose name or artist holds the query, ignoring case, like searchForSongs.
     */
    public Observable<List<Album>> searchForAlbums(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Built on getAlbums, so each refresh queries the albums again and then filters them on
        // the main thread.
        return getAlbums().map(new Func1<List<Album>, List<Album>>() {
            @Override
            public List<Album> call(List<Album> albums) {
                List<Album> result = new ArrayList<>();
                for (Album album : albums) {
                    if (matches(album.getAlbumName(), lowerCaseQuery)
                            || matches(album.getArtistName(), lowerCaseQuery)) {
                        result.add(album);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The artists whose name holds the query, ignoring case, like searchForSongs.
     */
    public Observable<List<Artist>> searchForArtists(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Built on getArtists, so the filter runs again on each new artist list, in the same name
        // order.
        return getArtists().map(new Func1<List<Artist>, List<Artist>>() {
            @Override
            public List<Artist> call(List<Artist> artists) {
                List<Artist> result = new ArrayList<>();
                for (Artist artist : artists) {
                    if (matches(artist.getArtistName(), lowerCaseQuery)) {
                        result.add(artist);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The genres whose name holds the query, ignoring case, like searchForSongs.
     */
    public Observable<List<Genre>> searchForGenres(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Built on getGenres, so the filter runs again on each new genre list, in the same name
        // order.
        return getGenres().map(new Func1<List<Genre>, List<Genre>>() {
            @Override
            public List<Genre> call(List<Genre> genres) {
                List<Genre> result = new ArrayList<>();
                for (Genre genre : genres) {
                    if (matches(genre.getGenreName(), lowerCaseQuery)) {
                        result.add(genre);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Adds the song to the favourite tracks (the favourites table that the favourite tracks screen
     * lists) and gives that list's name with the song.
     */
    public Observable<SongList> addFavorite(final Song song) {
        // fromCallable defers the insert until subscription. Nothing is written unless someone
        // subscribes, and each subscription inserts the song again.
        return Observable.fromCallable(new Callable<SongList>() {
            @Override
            public SongList call() {
                // Opens a helper for this one insert and closes it afterwards, so no database
                // handle is held between calls.
                MusicDatabaseHelper favorites = new MusicDatabaseHelper(context);
                favorites.insertFavorite(song.getArtistName(), song.getTitle());
                favorites.close();
                // The returned list holds only the added song and is named with the favourite
                // tracks header string.
                return new SongList(context.getString(R.string.header_favourite_tracks),
                        Collections.singletonList(song));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs on the io worker started by refresh and blocks while the content resolver reads.
     */
    private List<Song> querySongs() {
        List<Song> result = new ArrayList<>();
        // The selection IS_MUSIC != 0 keeps only rows flagged as music and leaves out other audio.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // The resolver gives null when there is no media provider.
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            // Indices 0 to 8 follow the order of SONG_COLUMNS; a change to that order must be
            // matched in these reads.
            result.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getLong(4), cursor.getLong(5), cursor.getLong(6),
                    cursor.getInt(7), cursor.getString(8)));
        }
        cursor.close();
        // Sorting once here gives every stream that filters the cached list its title order.
        Collections.sort(result, TITLE_ORDER);
        return result;
    }

    /**
     * The array order is the cursor column order that querySongs relies on.
     */
    private static final String[] SONG_COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATA};

    private static final Comparator<Song> TITLE_ORDER = new Comparator<Song>() {
        @Override
        public int compare(Song a, Song b) {
            // Compares the sort keys of the two titles, as ALBUM_ORDER does for album names.
            return SortKeyUtil.getSortKey(a.getTitle()).compareTo(SortKeyUtil.getSortKey(b.getTitle()));
        }
    };
}
