/*
 * Keeps plain and rule-based playlists in three SQLite tables. The first holds one row per
 * playlist; the other two hold one row per song slot and one per rule, each ordered by position
 * and tied to the playlist's _id. Reads return RxJava Observables. Song lists come from one
 * snapshot of the music store's songs, filtered by the stored ids or by the auto playlist's rules.
 * Creating, saving or deleting a playlist calls publish. That reloads the list into the
 * BehaviorSubject made on the first getPlaylists, so that list and its searches stay current.
 */
package com.fenlero.pamusicplayer.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;
import com.fenlero.pamusicplayer.model.Playlist;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * The playlist store, built over the music and library stores. One instance for the whole
 * application. Playlists and auto playlists are kept in a SQLite database on the device; a
 * playlist keeps the ids of its songs, an auto playlist its rules, and both take their songs
 * from the music store.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * The queries use these names, but onCreate repeats them as literals, so a rename must change
     * both.
     */
    private static final String TABLE_PLAYLISTS = "playlists";
    private static final String TABLE_SONGS = "playlist_songs";
    private static final String TABLE_RULES = "playlist_rules";

    /**
     * Source of every song list returned; this class stores only song ids, never song data.
     */
    private final MusicStore musicStore;

    // Made on the first getPlaylists(); each change sends the new list
    private BehaviorSubject<List<PlaylistEntry>> mPlaylists;

    /**
     * Opens the database file "playlists.db" at schema version 1. SQLiteOpenHelper opens it on the
     * first getReadableDatabase or getWritableDatabase call, and runs onCreate then if the file
     * does not exist yet.
     */
    public AppDatabase(Context context, MusicStore musicStore, LibraryStore libraryStore) {
        super(context, "playlists.db", null, 1);
        this.musicStore = musicStore;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps an _id from being reused after its playlist is deleted. The flag and
        // cap columns are NOT NULL, which is why createPlaylist fills them with defaults even for
        // a plain playlist.
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " auto INTEGER NOT NULL, match_all INTEGER NOT NULL, capped INTEGER NOT NULL,"
                + " song_cap INTEGER NOT NULL, truncate_method INTEGER NOT NULL)");
        // Has no key: rows are tied to a playlist only by playlist_id, so deleting a playlist must
        // remove them itself. Song order comes from position, not from insertion order.
        db.execSQL("CREATE TABLE playlist_songs (playlist_id INTEGER NOT NULL,"
                + " position INTEGER NOT NULL, song_id INTEGER NOT NULL)");
        // value may be null; position is the rule's 0-based index, rewritten on every save.
        db.execSQL("CREATE TABLE playlist_rules (playlist_id INTEGER NOT NULL,"
                + " position INTEGER NOT NULL, type INTEGER NOT NULL, field INTEGER NOT NULL,"
                + " value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every playlist by name, auto playlists marked. Emits again after each change.
     */
    public Observable<List<PlaylistEntry>> getPlaylists() {
        // The first call reads the table synchronously to seed the subject. BehaviorSubject
        // replays the latest list to each new subscriber.
        if (mPlaylists == null) {
            mPlaylists = BehaviorSubject.create(loadPlaylists());
        }
        return mPlaylists;
    }

    /**
     * The playlists whose name holds the query, ignoring case. Emits again after each change.
     */
    public Observable<List<PlaylistEntry>> searchForPlaylists(String query) {
        // query must not be null. It is lowercased once here, and each emitted list is then
        // filtered against it, so the search result updates whenever publish sends a new list.
        final String lowerCaseQuery = query.toLowerCase();
        return getPlaylists().map(new Func1<List<PlaylistEntry>, List<PlaylistEntry>>() {
            @Override
            public List<PlaylistEntry> call(List<PlaylistEntry> playlists) {
                List<PlaylistEntry> result = new ArrayList<>();
                for (PlaylistEntry playlist : playlists) {
                    // An empty query is contained in every name, so it yields all playlists.
                    if (playlist.getName().toLowerCase().contains(lowerCaseQuery)) {
                        result.add(playlist);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The playlists songs can be added to (not the auto playlists), once.
     */
    public Observable<List<Playlist>> getUserPlaylists() {
        // Reads the table directly rather than through mPlaylists, so the result is a one-time
        // snapshot. Ids are held as strings in PlaylistEntry and parsed back to long for Playlist.
        List<Playlist> playlists = new ArrayList<>();
        for (PlaylistEntry playlist : loadPlaylists()) {
            if (!playlist.isAuto()) {
                playlists.add(new Playlist(Long.parseLong(playlist.getId()), playlist.getName()));
            }
        }
        return Observable.just(playlists);
    }

    /**
     * The playlist with this name (case ignored), or null.
     */
    public PlaylistEntry findPlaylist(String name) {
        // Scans the playlists in name order and returns the first that matches, ignoring case.
        for (PlaylistEntry playlist : loadPlaylists()) {
            if (playlist.getName().equalsIgnoreCase(name)) {
                return playlist;
            }
        }
        return null;
    }

    public PlaylistEntry createPlaylist(String name, List<Song> songs) {
        ContentValues values = playlistValues(name, false);
        values.put("match_all", 1);
        values.put("capped", 0);
        values.put("song_cap", 0);
        values.put("truncate_method", 0);
        // The new row's _id becomes the playlist id and is returned as a string in the
        // PlaylistEntry.
        long id = getWritableDatabase().insert(TABLE_PLAYLISTS, null, values);
        writeSongs(id, songs);
        publish();
        return new PlaylistEntry(String.valueOf(id), name, false);
    }

    /**
     * Adds the song at the end of the playlist and emits the playlist.
     */
    public Observable<Playlist> addToPlaylist(Playlist playlist, Song song) {
        // Reads the highest position used so far. MAX over no rows gives one row holding NULL, so
        // an empty playlist starts at 0; otherwise the song goes after the last, e.g. positions 0
        // to 4 give 5.
        Cursor cursor = getReadableDatabase().query(TABLE_SONGS, new String[]{"MAX(position)"},
                "playlist_id = ?", new String[]{String.valueOf(playlist.getId())}, null, null, null);
        int position = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getInt(0) + 1 : 0;
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("playlist_id", playlist.getId());
        values.put("position", position);
        values.put("song_id", song.getId());
        getWritableDatabase().insert(TABLE_SONGS, null, values);
        // The insert has already happened when this returns; the Observable only carries the given
        // playlist back.
        return Observable.just(playlist);
    }

    /**
     * Replaces the songs of a playlist, e.g. after they were reordered or some removed.
     */
    public void setPlaylistSongs(PlaylistEntry playlist, List<Song> songs) {
        // Deletes every song row of the playlist, then writes the new list at positions 0 to
        // size-1, so positions stay contiguous.
        long id = Long.parseLong(playlist.getId());
        getWritableDatabase().delete(TABLE_SONGS, "playlist_id = ?", new String[]{playlist.getId()});
        writeSongs(id, songs);
    }

    /**
     * The songs of a playlist, in its order; those of an auto playlist follow its rules. Emits once.
     */
    public Observable<List<Song>> getSongs(PlaylistEntry playlist) {
        // Auto playlists store no songs; their rules are applied to the current library instead.
        if (playlist.isAuto()) {
            // take(1) uses only the first list the music store emits, so the result completes
            // after one item and later library changes are not seen.
            return musicStore.getSongs().take(1)
                    .map(new AutoPlaylistSongsMapper(this, playlist.getId()));
        }
        List<Long> ids = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_SONGS, new String[]{"song_id"},
                "playlist_id = ?", new String[]{playlist.getId()}, null, null, "position");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        // The cursor is closed before the library is read; only the ids are carried into the
        // mapper.
        return musicStore.getSongs().take(1).map(new PlaylistSongsMapper(ids));
    }

    /**
     * Deletes the playlist and emits the songs it had; fails when there is no such playlist.
     */
    public Observable<List<Song>> deletePlaylist(PlaylistEntry playlist) {
        // The delete runs inside map, so nothing is removed until the Observable is subscribed,
        // and it runs after the songs are read. If delete throws, map passes the error to the
        // subscriber as onError.
        return getSongs(playlist).map(new DeleteMapper(this, playlist));
    }

    private void delete(PlaylistEntry playlist) {
        String[] args = {playlist.getId()};
        SQLiteDatabase db = getWritableDatabase();
        // The playlist row is removed first. When it matched no row, nothing else is touched;
        // otherwise its song and rule rows go too and the new list is published.
        if (db.delete(TABLE_PLAYLISTS, "_id = ?", args) == 0) {
            throw new IllegalStateException("No playlist " + playlist.getName());
        }
        db.delete(TABLE_SONGS, "playlist_id = ?", args);
        db.delete(TABLE_RULES, "playlist_id = ?", args);
        publish();
    }

    /**
     * Loads the playlist row, then its rules in position order; the id must name an existing
     * playlist row.
     */
    public AutoPlaylist getAutoPlaylist(String id) {
        String[] args = {id};
        Cursor cursor = getReadableDatabase().query(TABLE_PLAYLISTS, new String[]{"name",
                "match_all", "capped", "song_cap", "truncate_method"}, "_id = ?", args,
                null, null, null);
        cursor.moveToFirst();
        List<AutoPlaylistRule> rules = new ArrayList<>();
        // Columns are read by index, in the query's order: 0 name, 1 match_all, 2 capped, 3
        // song_cap, 4 truncate_method. The flags are stored as 0 or 1.
        AutoPlaylist playlist = new AutoPlaylist(id, cursor.getString(0), cursor.getInt(1) != 0,
                cursor.getInt(2) != 0, cursor.getInt(3), cursor.getInt(4), rules);
        cursor.close();
        cursor = getReadableDatabase().query(TABLE_RULES, new String[]{"type", "field", "value"},
                "playlist_id = ?", args, null, null, "position");
        while (cursor.moveToNext()) {
            rules.add(new AutoPlaylistRule(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
        }
        cursor.close();
        return playlist;
    }

    /**
     * Stores a new auto playlist (its id is null) or replaces a stored one.
     */
    public PlaylistEntry saveAutoPlaylist(AutoPlaylist playlist) {
        SQLiteDatabase db = getWritableDatabase();
        // Stored trimmed, as the name was checked
        ContentValues values = playlistValues(playlist.getName().trim(), true);
        values.put("match_all", playlist.isMatchAllRules() ? 1 : 0);
        values.put("capped", playlist.isSongCountCapped() ? 1 : 0);
        values.put("song_cap", playlist.getSongCap());
        values.put("truncate_method", playlist.getTruncateMethod());
        // A null id means the playlist was never stored. insert creates the row and its _id is set
        // on the object, so later saves of the same object take the update branch.
        if (playlist.getId() == null) {
            playlist.setId(String.valueOf(db.insert(TABLE_PLAYLISTS, null, values)));
        } else {
            // An update keeps the _id. The old rules are deleted and all current rules are
            // rewritten below, so removed or reordered rules leave no stale rows.
            db.update(TABLE_PLAYLISTS, values, "_id = ?", new String[]{playlist.getId()});
            db.delete(TABLE_RULES, "playlist_id = ?", new String[]{playlist.getId()});
        }
        List<AutoPlaylistRule> rules = playlist.getRules();
        // Position is the list index, so getAutoPlaylist reads the rules back in this order.
        for (int i = 0; i < rules.size(); i++) {
            ContentValues rule = new ContentValues();
            rule.put("playlist_id", playlist.getId());
            rule.put("position", i);
            rule.put("type", rules.get(i).getType());
            rule.put("field", rules.get(i).getField());
            rule.put("value", rules.get(i).getValue());
            db.insert(TABLE_RULES, null, rule);
        }
        publish();
        // Returns an entry marked auto, carrying the id that is now stored.
        return new PlaylistEntry(playlist.getId(), playlist.getName(), true);
    }

    /**
     * Reads the id, name and auto flag of every playlist, sorted by name; SQLite's NOCASE
     * collation ignores ASCII case only.
     */
    private List<PlaylistEntry> loadPlaylists() {
        List<PlaylistEntry> playlists = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_PLAYLISTS,
                new String[]{"_id", "name", "auto"}, null, null, null, null, "name COLLATE NOCASE");
        while (cursor.moveToNext()) {
            // _id is read as a string, which is why callers parse it back with Long.parseLong.
            playlists.add(new PlaylistEntry(cursor.getString(0), cursor.getString(1),
                    cursor.getInt(2) != 0));
        }
        cursor.close();
        return playlists;
    }

    private ContentValues playlistValues(String name, boolean auto) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("auto", auto ? 1 : 0);
        return values;
    }

    /**
     * Inserts one row per song at positions 0 to size-1, and an empty list writes nothing. Callers
     * replacing songs must clear the old rows first, as setPlaylistSongs does.
     */
    private void writeSongs(long playlistId, List<Song> songs) {
        SQLiteDatabase db = getWritableDatabase();
        for (int i = 0; i < songs.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("playlist_id", playlistId);
            values.put("position", i);
            values.put("song_id", songs.get(i).getId());
            db.insert(TABLE_SONGS, null, values);
        }
    }

    /**
     * Does nothing until getPlaylists has created the subject; that first call then loads a fresh
     * list itself.
     */
    private void publish() {
        if (mPlaylists != null) {
            mPlaylists.onNext(loadPlaylists());
        }
    }

    /**
     * Picks a playlist's songs, in its order, from the library; songs gone from it are left out.
     */
    private static class PlaylistSongsMapper implements Func1<List<Song>, List<Song>> {

        private final List<Long> ids;

        PlaylistSongsMapper(List<Long> ids) {
            this.ids = ids;
        }

        @Override
        public List<Song> call(List<Song> library) {
            // For each stored id in order, scans the library for the first song with that id.
            // Missing ids are skipped and repeated ids give repeated songs, e.g. ids [7, 3, 7]
            // with no song 3 give song 7 twice. The cost is the number of ids times the library
            // size.
            List<Song> songs = new ArrayList<>();
            for (long id : ids) {
                for (Song song : library) {
                    if (song.getId() == id) {
                        songs.add(song);
                        break;
                    }
                }
            }
            return songs;
        }
    }

    /**
     * Applies an auto playlist's rules to the library snapshot. The playlist is read from the
     * database when the mapper runs, not when it was made, so a save in between is seen.
     */
    private static class AutoPlaylistSongsMapper implements Func1<List<Song>, List<Song>> {

        private final AppDatabase database;
        private final String playlistId;

        AutoPlaylistSongsMapper(AppDatabase database, String playlistId) {
            this.database = database;
            this.playlistId = playlistId;
        }

        @Override
        public List<Song> call(List<Song> library) {
            return database.getAutoPlaylist(playlistId).generateSongs(library);
        }
    }

    /**
     * Deletes the playlist once its songs have been read, and passes the songs through unchanged.
     */
    private static class DeleteMapper implements Func1<List<Song>, List<Song>> {

        private final AppDatabase database;
        private final PlaylistEntry playlist;

        DeleteMapper(AppDatabase database, PlaylistEntry playlist) {
            this.database = database;
            this.playlist = playlist;
        }

        @Override
        public List<Song> call(List<Song> songs) {
            database.delete(playlist);
            return songs;
        }
    }
}
