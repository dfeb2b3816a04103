package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Android's media provider (authority "media"), which Robolectric lacks. It keeps
 * the audio rows in its own SQLite table, filled the way the device's media scanner would fill
 * it (an insert of title, artist, album, genre, duration, track, path and, if the song carries
 * one, the path of its album's artwork as album_art), and answers the audio
 * media, albums, artists, genres and genre members queries from that table. The start and the
 * tests register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1;
    private static final int ALBUMS = 2;
    private static final int ARTISTS = 3;
    private static final int GENRES = 4;
    private static final int GENRE_MEMBERS = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only these external-volume list URIs match. Item URIs such as external/audio/media/# and
        // the internal volume give IllegalArgumentException here, while Android's media provider
        // answers them.
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media", MEDIA);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/albums", ALBUMS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/artists", ARTISTS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/genres", GENRES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/genres/#/members", GENRE_MEMBERS);
    }

    /**
     * Every row gets is_music 1 here, while the real provider sets it for each scanned file.
     */
    private static final String AUDIO = "(SELECT audio.*, 1 AS is_music, audio._id AS audio_id"
            + " FROM audio)";
    private static final String ALBUM_ROWS = "(SELECT album_id AS _id, album, artist, artist_id,"
            + " max(album_art) AS album_art FROM audio GROUP BY album_id)";
    private static final String ARTIST_ROWS = "(SELECT artist_id AS _id, artist FROM audio"
            + " GROUP BY artist_id)";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null database name gives an in-memory database, so the songs last only as long as this
        // provider, unlike the device's on-disk media database.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                        + " artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER,"
                        + " genre_id INTEGER, duration INTEGER, track INTEGER, _data TEXT, album_art TEXT)");
                db.execSQL("CREATE TABLE names (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " kind TEXT, name TEXT, UNIQUE (kind, name))");
                db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " name TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        switch (MATCHER.match(uri)) {
            case MEDIA:
                builder.setTables(AUDIO);
                break;
            case ALBUMS:
                builder.setTables(ALBUM_ROWS);
                break;
            case ARTISTS:
                builder.setTables(ARTIST_ROWS);
                break;
            case GENRES:
                builder.setTables("genres");
                break;
            case GENRE_MEMBERS:
                builder.setTables(AUDIO);
                builder.appendWhere("genre_id = ?");
                List<String> args = new ArrayList<>();
                args.add(uri.getPathSegments().get(3));
                if (selectionArgs != null) {
                    args.addAll(Arrays.asList(selectionArgs));
                }
                selectionArgs = args.toArray(new String[0]);
                break;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Adds a scanned song. Artist and album get stable ids by name, as the scanner gives them;
     * the genre, if any, becomes a row of the genres table.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != MEDIA) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(values);
        row.put("artist_id", nameId(db, "artist", values.getAsString("artist")));
        row.put("album_id", nameId(db, "album", values.getAsString("album")));
        String genre = values.getAsString("genre");
        row.remove("genre");
        if (genre != null) {
            ContentValues genreRow = new ContentValues();
            genreRow.put("name", genre);
            db.insertWithOnConflict("genres", null, genreRow, SQLiteDatabase.CONFLICT_IGNORE);
            row.put("genre_id", idOf(db, "genres", "name = ?", genre));
        }
        long id = db.insert("audio", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    private static long nameId(SQLiteDatabase db, String kind, String name) {
        ContentValues row = new ContentValues();
        row.put("kind", kind);
        row.put("name", name);
        db.insertWithOnConflict("names", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        return idOf(db, "names", "kind = ? AND name = ?", kind, name);
    }

    private static long idOf(SQLiteDatabase db, String table, String where, String... args) {
        try (Cursor cursor = db.query(table, new String[]{"_id"}, where, args, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Android's media provider deletes and updates rows, but this stub throws
        // UnsupportedOperationException for both delete and update.
        throw new UnsupportedOperationException("The stand-in only adds songs");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in only adds songs");
    }

    @Override
    public String getType(Uri uri) {
        // The real provider returns a MIME type for these URIs, but this stub returns null for all
        // of them.
        return null;
    }
}
