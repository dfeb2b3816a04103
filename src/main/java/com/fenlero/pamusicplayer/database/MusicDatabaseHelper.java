/*
 * Keeps a local SQLite cache of music data and the user's favorites in eleven text tables, each
 * keyed by an integer AUTOINCREMENT id. Every public method gets the database through
 * getWritableDatabase, which creates it with onCreate on first use and runs onUpgrade when the
 * stored version is older, so no setup call is needed before the others. Writers strip apostrophes
 * from names and add one row through ContentValues. Readers strip apostrophes the same way and put
 * names inside single-quoted literals in concatenated SQL. They return a boolean from count(*), a
 * single string, or a HashMap from row id to a list of column strings. No column is unique, so
 * repeated inserts of the same values add repeated rows.
 */
package com.fenlero.pamusicplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicDatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this number with the one stored in the database file. Raising it
     * makes existing installs run onUpgrade, which here drops and recreates every table, so every
     * cached row and favorite is lost.
     */
    private static final int        DATABASE_VERSION        = 2;
    private static final String     DATABASE_NAME           = "pamusicplayer.db";

    /**
     * Column names are grouped by table, and several groups reuse the same literal such as
     * artistName or coverImage, so each constant only matters for the table whose SQL uses it.
     * SQLite matches column names without regard to case, so TrackName and trackName name columns
     * the same way.
     */
    private static final String     artistTopTrackTrackName = "TrackName";
    private static final String     artistTopTrackArtistName = "artistName";
    private static final String     artistTopTrackCoverImage = "coverImage";

    private static final String     trackTrackName          = "trackName";
    private static final String     trackArtistName         = "artistName";
    private static final String     trackCoverImage         = "coverImage";

    private static final String     activityTitleColumn     = "activityTitle";

    private static final String     artistArtistName        = "artistName";
    private static final String     artistCoverImage        = "coverImage";

    private static final String     genreArtistArtistName   = "artistName";
    private static final String     genreArtistCoverImage   = "coverImage";
    private static final String     genreArtistGenreName    = "genreName";

    private static final String     genreTableGenreName     = "GenreName";
    private static final String     genreTableTrackRank     = "trackRank";
    private static final String     genreTableTrackName     = "trackName";
    private static final String     genreTableArtistName    = "artistName";
    private static final String     genreTableCoverImage    = "coverImage";

    private static final String     albumArtistName         = "artistName";
    private static final String     albumCoverImage         = "coverImage";
    private static final String     albumName               = "albumName";

    private static final String     favoriteArtistName      = "artistName";
    private static final String     favoriteTrackName       = "trackName";

    private static final String     trackInfoArtistName     = "artistName";
    private static final String     trackInfoTrackName      = "trackName";
    private static final String     trackInfoInfo           = "trackInfo";

    private static final String     artistInfoArtistName    = "artistName";
    /**
     * The artist info text lives in a column literally named trackInfo, the same name as the track
     * info column, but it sits in its own table, so the two never clash.
     */
    private static final String     artistInfoInfo          = "trackInfo";

    private static final String     similarTrackArtistName  = "artistName";
    private static final String     similarTrackTrackName   = "trackName";
    private static final String     similarTrackSimilarArtistName = "similarArtistName";
    private static final String     similarTrackSimilarTrackName = "similarTrackName";

    private static final String     similarArtistArtistName = "artistName";
    private static final String     similarArtistSimilarArtistName = "similarArtistName";

    /**
     * Table and id column names are package-private instance fields rather than constants, and
     * every statement below reads them. Renaming one changes the SQL but not the tables already in
     * an existing database file.
     */
    String trackTableName = "tableTrack";
    String trackIdColumn = "_id";

    String artistTopTrackTableName = "tableArtistTopTrack";
    /**
     * The top-track table is the only one whose key column is not named _id.
     */
    String artistTopTrackIdColumn = "_artistTopTrackId";

    String artistTableName = "tableArtist";
    String artistIdColumn = "_id";

    String genreArtistTableName = "tableGenreArtist";
    String genreArtistIdColumn = "_id";

    String genreTableName = "tableGenre";
    String genreIdColumn = "_id";

    String albumTableName = "tableAlbum";
    String albumIdColumn = "_id";

    String favoriteTableName = "tableFavorite";
    String favoriteIdColumn = "_id";

    String trackInfoTableName = "tableTrackInfo";
    String trackInfoIdColumn = "_id";

    String artistInfoTableName = "tableArtistInfo";
    String artistInfoIdColumn = "_id";

    String similarTrackTableName = "tableSimilarTrack";
    String similarTrackIdColumn = "_id";

    String similarArtistTableName = "tableSimilarArtist";
    String similarArtistIdColumn = "_id";

    /**
     * Passes a null cursor factory, so the default cursors are used. The database file is not
     * opened until the first getWritableDatabase call.
     */
    public MusicDatabaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // All eleven CREATE statements share one try. A SQLiteException from any one of them stops
        // the statements after it, is caught without being rethrown, and onCreate then returns
        // normally.
        try {
            // Each table's column list here must match the ContentValues keys and SELECT columns
            // its methods use below. resetTrackTable and resetArtistTable repeat the track and
            // artist definitions, so those copies must change together.
            String CREATE_TRACK_TABLE = "CREATE TABLE IF NOT EXISTS " + trackTableName + "("
                    + trackIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + trackTrackName + " TEXT, "
                    + trackArtistName + " TEXT, "
                    + trackCoverImage + " TEXT)";

            String CREATE_SIMILAR_TRACK_TABLE = "CREATE TABLE IF NOT EXISTS " + similarTrackTableName + "("
                    + similarTrackIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + similarTrackArtistName + " TEXT, "
                    + similarTrackTrackName + " TEXT, "
                    + similarTrackSimilarArtistName + " TEXT, "
                    + similarTrackSimilarTrackName + " TEXT)";


            String CREATE_ARTIST_TABLE = "CREATE TABLE IF NOT EXISTS " + artistTableName + "("
                    + artistIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + artistArtistName + " TEXT, "
                    + artistCoverImage + " TEXT)";

            String CREATE_ARTIST_TOP_TRACK_TABLE = "CREATE TABLE IF NOT EXISTS " + artistTopTrackTableName + "("
                    + artistTopTrackIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + artistTopTrackArtistName + " TEXT, "
                    + artistTopTrackTrackName + " TEXT, "
                    + artistTopTrackCoverImage + " TEXT)";

            String CREATE_GENRE_TABLE = "CREATE TABLE IF NOT EXISTS " + genreTableName + "("
                    + genreIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + genreTableGenreName + " TEXT, "
                    + genreTableTrackRank + " TEXT, "
                    + genreTableTrackName + " TEXT, "
                    + genreTableArtistName + " TEXT, "
                    + genreTableCoverImage + " TEXT)";

            String CREATE_ALBUM_TABLE = "CREATE TABLE IF NOT EXISTS " + albumTableName + "("
                    + albumIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + albumName + " TEXT, "
                    + albumArtistName + " TEXT, "
                    + albumCoverImage + " TEXT)";

            String CREATE_GENRE_ARTIST_TABLE = "CREATE TABLE IF NOT EXISTS " + genreArtistTableName + "("
                    + genreArtistIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + genreArtistArtistName + " TEXT, "
                    + genreArtistCoverImage + " TEXT, "
                    + genreArtistGenreName + " TEXT)";

            String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS " + favoriteTableName + "("
                    + favoriteIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + favoriteArtistName + " TEXT, "
                    + favoriteTrackName + " TEXT)";

            String CREATE_TRACK_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + trackInfoTableName + "("
                    + trackInfoIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + trackInfoTrackName + " TEXT, "
                    + trackInfoArtistName + " TEXT, "
                    + trackInfoInfo + " TEXT)";

            String CREATE_ARTIST_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + artistInfoTableName + "("
                    + artistInfoIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + artistInfoArtistName + " TEXT, "
                    + artistInfoInfo + " TEXT)";

            String CREATE_SIMILAR_ARTIST_TABLE = "CREATE TABLE IF NOT EXISTS " + similarArtistTableName + "("
                    + similarArtistIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + similarArtistArtistName + " TEXT, "
                    + similarArtistSimilarArtistName + " TEXT)";

            // The tables have no foreign keys between them in this SQL, so the order of creation
            // does not affect the result.
            db.execSQL(CREATE_TRACK_TABLE);
            db.execSQL(CREATE_SIMILAR_TRACK_TABLE);
            db.execSQL(CREATE_ARTIST_TABLE);
            db.execSQL(CREATE_ARTIST_TOP_TRACK_TABLE);
            db.execSQL(CREATE_GENRE_TABLE);
            db.execSQL(CREATE_ALBUM_TABLE);
            db.execSQL(CREATE_GENRE_ARTIST_TABLE);
            db.execSQL(CREATE_FAVORITE_TABLE);
            db.execSQL(CREATE_TRACK_INFO_TABLE);
            db.execSQL(CREATE_ARTIST_INFO_TABLE);
            db.execSQL(CREATE_SIMILAR_ARTIST_TABLE);
        } catch(SQLiteException e){
            e.toString();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // IF EXISTS keeps a drop from failing when a table was never created, for example when an
        // earlier onCreate stopped partway.
        db.execSQL("DROP TABLE IF EXISTS " + trackTableName);
        db.execSQL("DROP TABLE IF EXISTS " + similarTrackTableName);
        db.execSQL("DROP TABLE IF EXISTS " + artistTableName);
        db.execSQL("DROP TABLE IF EXISTS " + artistTopTrackTableName);
        db.execSQL("DROP TABLE IF EXISTS " + genreTableName);
        db.execSQL("DROP TABLE IF EXISTS " + albumTableName);
        db.execSQL("DROP TABLE IF EXISTS " + genreArtistTableName);
        db.execSQL("DROP TABLE IF EXISTS " + favoriteTableName);
        db.execSQL("DROP TABLE IF EXISTS " + trackInfoTableName);
        db.execSQL("DROP TABLE IF EXISTS " + artistInfoTableName);
        db.execSQL("DROP TABLE IF EXISTS " + similarArtistTableName);

        onCreate(db);
    }

    /**
     * Adds one row to the track table and returns "ok" or the text of the caught exception; the
     * result is a message string, not a row id.
     */
    public String insertTrack(String artist, String track, String coverImage){
        String message = "";

        // Apostrophes are removed so the stored name matches the stripped names other methods put
        // inside single-quoted SQL, e.g. Don't becomes Dont in both places. A null artist or track
        // throws NullPointerException here, before the database is opened. The cover image is
        // stored unchanged.
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        // The first call to getWritableDatabase may run onCreate or onUpgrade before returning.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(trackTrackName, AuxTrackName);
            values.put(trackArtistName, AuxArtistName);
            values.put(trackCoverImage, coverImage);

            // Inserting row
            db.insert(trackTableName, null, values);
            // The message is set once insert returns. insert's row id, which is -1 when no row was
            // added, is not read, so "ok" only means no SQLiteException reached the catch.
            message = "ok";
        } catch(SQLiteException e){
            // Only SQLiteException is turned into a message; any other exception propagates to the
            // caller.
            message = e.toString();
        }

        return message;
    }

    public boolean hasTracks(){
        // count(*) without GROUP BY always yields exactly one row, so moveToFirst succeeds and
        // getInt(0) is defined even on an empty table.
        String countQuery = "SELECT count(*) FROM " + trackTableName;

        SQLiteDatabase db = this.getWritableDatabase();

        boolean hasTracks;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        // Any positive count gives true, e.g. 3 rows give true and 0 rows give false.
        if(count > 0)
            hasTracks = true;
        else
            hasTracks = false;

        cursor.close();

        return hasTracks;
    }

    /**
     * Returns a map from each row id to [trackName, artistName, coverImage], in that list order.
     * An empty table yields an empty map. A HashMap does not keep the cursor's row order, so
     * iterating it may not follow the order the rows were inserted.
     */
    public HashMap<Integer, ArrayList<String>> getAllTracks(){

        HashMap<Integer, ArrayList<String>> allTracks = new HashMap<>();

        String getData = "SELECT " + trackIdColumn + " , " + trackTrackName + " , " + trackArtistName
                + " , " + trackCoverImage
                + " FROM " + trackTableName;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        // moveToNext starts before the first row, so the loop visits every row and does nothing on
        // an empty result.
        while(cursor.moveToNext()){
            ArrayList<String> track = new ArrayList<>();

            // Index 0 is the id and is used only as the map key, so the list starts at column 1.
            track.add(cursor.getString(1));
            track.add(cursor.getString(2));
            track.add(cursor.getString(3));

            // Ids come from the AUTOINCREMENT primary key, so they are distinct and no put
            // replaces an earlier entry.
            allTracks.put(cursor.getInt(0), track);
        }

        cursor.close();

        return allTracks;
    }

    /**
     * Empties the track table by dropping and recreating it instead of deleting rows. Dropping an
     * AUTOINCREMENT table also removes its sqlite_sequence entry, so ids start again from 1.
     */
    public void resetTrackTable(){

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + trackTableName);

        // This CREATE has no IF NOT EXISTS; it runs right after the drop, so the table is absent.
        // The column list repeats the one in onCreate.
        String CREATE_TRACK_TABLE = "CREATE TABLE " + trackTableName + "("
                + trackIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + trackTrackName + " TEXT, "
                + trackArtistName + " TEXT, "
                + trackCoverImage + " TEXT)";

        db.execSQL(CREATE_TRACK_TABLE);
    }

    /**
     * Adds one artist row with the apostrophe-stripped name and the unchanged cover image,
     * returning "ok" or the exception text as insertTrack does.
     */
    public String insertArtist(String artist, String coverImage){
        String message = "";

        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(artistArtistName, AuxArtistName);
            values.put(artistCoverImage, coverImage);

            // Inserting row
            db.insert(artistTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    public boolean hasArtists(){
        // As in hasTracks, count(*) always returns one row, so an empty table reads as 0 and gives
        // false.
        String countQuery = "SELECT count(*) FROM " + artistTableName;

        SQLiteDatabase db = this.getWritableDatabase();

        boolean hasArtist;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            hasArtist = true;
        else
            hasArtist = false;

        cursor.close();

        return hasArtist;
    }

    /**
     * Returns a map from row id to [artistName, coverImage]; an empty table gives an empty map,
     * and the map's iteration order is not the row order.
     */
    public HashMap<Integer, ArrayList<String>> getAllArtists(){

        HashMap<Integer, ArrayList<String>> allArtists = new HashMap<>();

        String getData = "SELECT " + artistIdColumn + " , " + artistArtistName + " , " + artistCoverImage
                + " FROM " + artistTableName;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> artist = new ArrayList<>();

            artist.add(cursor.getString(1));
            artist.add(cursor.getString(2));

            allArtists.put(cursor.getInt(0), artist);
        }

        cursor.close();

        return allArtists;
    }

    /**
     * Drops and recreates the artist table, emptying it and restarting its ids at 1, with the same
     * columns as in onCreate.
     */
    public void resetArtistTable(){

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + artistTableName);

        String CREATE_ARTIST_TABLE = "CREATE TABLE " + artistTableName + "("
                + artistIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + artistArtistName + " TEXT, "
                + artistCoverImage + " TEXT)";

        db.execSQL(CREATE_ARTIST_TABLE);
    }

    /**
     * Adds one track under a genre. trackRank is not given a value here, so rows written by this
     * method hold null in that column.
     */
    public String insertGenre(String genre, String track_name, String artist_name, String coverImage){
        String message = "";

        // The genre is stripped of apostrophes as well, because genreExists, getTracksByGenre,
        // getGenreSummary and deleteGenre all match it inside a quoted literal.
        String AuxGenre = genre.replace("'", "");
        String AuxTrackName = track_name.replace("'", "");
        String AuxArtistName = artist_name.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(genreTableGenreName, AuxGenre);
            values.put(genreTableTrackName, AuxTrackName);
            values.put(genreTableArtistName, AuxArtistName);
            values.put(genreTableCoverImage, coverImage);

            // Inserting row
            db.insert(genreTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Returns true when at least one genre row has exactly this stripped name. The = test on TEXT
     * is case-sensitive under SQLite's default collation, so Rock and rock are different genres.
     */
    public boolean genreExists(String genre){
        String AuxGenre = genre.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + genreTableName + " WHERE " + genreTableGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean hasGenre;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            hasGenre = true;
        else
            hasGenre = false;

        cursor.close();

        return hasGenre;
    }

    /**
     * Returns a map from row id to [artistName, coverImage, trackName, trackRank]. This list order
     * differs from insertGenre's argument order, and rows added by insertGenre give null as the
     * fourth element.
     */
    public HashMap<Integer, ArrayList<String>> getTracksByGenre(String genre){

        String AuxGenre = genre.replace("'", "");

        HashMap<Integer, ArrayList<String>> tracks = new HashMap<>();

        String getData = "SELECT " + genreIdColumn + " , " + genreTableArtistName  + " , " + genreTableCoverImage + " , "
                + genreTableTrackName + " , " + genreTableTrackRank
                + " FROM " + genreTableName + " WHERE " + genreTableGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> track = new ArrayList<>();

            track.add(cursor.getString(1));
            track.add(cursor.getString(2));
            track.add(cursor.getString(3));
            track.add(cursor.getString(4));

            tracks.put(cursor.getInt(0), track);
        }

        cursor.close();

        return tracks;
    }

    /**
     * Builds "artist, track" from the genre row with the lowest id, the earliest one still stored
     * for that genre; e.g. artist A and track T give "A, T". Returns null when the genre has no
     * rows.
     */
    public String getGenreSummary(String genre){

        String genreSummary = null;

        String AuxGenre = genre.replace("'", "");

        // ORDER BY id with LIMIT 1 makes the chosen row fixed instead of whichever row the engine
        // returns first.
        String getData = "SELECT " + genreIdColumn + " , " + genreTableArtistName  + " , "
                + genreTableTrackName
                + " FROM " + genreTableName + " WHERE " + genreTableGenreName
                + " = '" + AuxGenre + "'"
                + " ORDER BY " + genreIdColumn + " ASC"
                + " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        if(cursor != null && cursor.moveToFirst()){

            String artist = cursor.getString(1);
            // The id column at index 0 is selected but not read; only the artist and track columns
            // form the summary.
            artist = artist.concat(", " + cursor.getString(2));
            genreSummary = artist;
        }
        cursor.close();

        return genreSummary;
    }

    /**
     * Deletes every row of the genre in one statement. insertGenre never replaces rows, so this is
     * the way to clear a genre's tracks before writing them again.
     */
    public void deleteGenre(String genre){
        String AuxGenre = genre.replace("'", "");

        String deleteData = "DELETE FROM " + genreTableName + " WHERE " + genreTableGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(deleteData);
    }

    /**
     * Adds one top track for an artist, stripping apostrophes from both names; the cover image is
     * stored unchanged.
     */
    public String insertArtistTopTrack(String artist, String track, String coverImage){
        String message = "";

        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(artistTopTrackArtistName, AuxArtistName);
            values.put(artistTopTrackTrackName, AuxTrackName);
            values.put(artistTopTrackCoverImage, coverImage);

            // Inserting row
            db.insert(artistTopTrackTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Returns true when at least one top-track row has this stripped artist name; a count of zero
     * gives false.
     */
    public boolean artistTopTrackExists(String artist){

        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + artistTopTrackTableName
                + " WHERE " + artistTopTrackArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean hasArtistTopTrack;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            hasArtistTopTrack = true;
        else
            hasArtistTopTrack = false;

        cursor.close();

        return hasArtistTopTrack;
    }

    /**
     * Returns a map keyed by the _artistTopTrackId column to [artistName, trackName]. The cover
     * image is stored by insertArtistTopTrack but not returned here.
     */
    public HashMap<Integer, ArrayList<String>> getArtistTopTracks(String artist){

        String AuxArtistName = artist.replace("'", "");

        HashMap<Integer, ArrayList<String>> artistTopTracks = new HashMap<>();

        String getData = "SELECT " + artistTopTrackIdColumn + " , " + artistTopTrackArtistName
                + " , " + artistTopTrackTrackName
                + "  FROM " + artistTopTrackTableName
                + " WHERE " + artistTopTrackArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> track = new ArrayList<>();

            track.add(cursor.getString(1));
            track.add(cursor.getString(2));

            artistTopTracks.put(cursor.getInt(0), track);
        }

        cursor.close();

        return artistTopTracks;
    }

    /**
     * Stores one artist under a genre; the arguments come in the order artist, cover image, genre,
     * and only the two names are stripped of apostrophes.
     */
    public String insertGenreArtist(String artist, String coverImage, String genre){
        String message = "";

        String AuxGenre = genre.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(genreArtistArtistName, AuxArtistName);
            values.put(genreArtistCoverImage, coverImage);
            values.put(genreArtistGenreName, AuxGenre);

            // Inserting row
            db.insert(genreArtistTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Checks by genre alone: any artist row for the genre makes this true, whatever the artist.
     */
    public boolean genreArtistExists(String genre){
        String AuxGenre = genre.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + genreArtistTableName + " WHERE " + genreArtistGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean hasGenreArtist;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            hasGenreArtist = true;
        else
            hasGenreArtist = false;

        cursor.close();

        return hasGenreArtist;
    }

    /**
     * Returns a map from row id to [artistName, coverImage] for one genre; a genre with no rows
     * gives an empty map.
     */
    public HashMap<Integer, ArrayList<String>> getGenreArtists(String genre){

        String AuxGenre = genre.replace("'", "");

        HashMap<Integer, ArrayList<String>> tracks = new HashMap<>();

        String getData = "SELECT " + genreArtistIdColumn + " , " + genreArtistArtistName
                + " , " + genreArtistCoverImage
                + " FROM " + genreArtistTableName + " WHERE " + genreArtistGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> track = new ArrayList<>();

            track.add(cursor.getString(1));
            track.add(cursor.getString(2));

            tracks.put(cursor.getInt(0), track);
        }

        cursor.close();

        return tracks;
    }

    /**
     * Removes every genre-artist row of this genre, leaving the genre's track rows in the other
     * table untouched.
     */
    public void deleteGenreArtists(String genre){
        String AuxGenre = genre.replace("'", "");

        String deleteData = "DELETE FROM " + genreArtistTableName + " WHERE " + genreArtistGenreName
                + " = '" + AuxGenre + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(deleteData);
    }

    /**
     * Does not check isFavorite first, so calling it twice with the same pair stores two rows.
     */
    public String insertFavorite(String artist, String track){
        String message = "";

        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(favoriteTrackName, AuxTrackName);
            values.put(favoriteArtistName, AuxArtistName);

            // Inserting row
            db.insert(favoriteTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Deletes every row matching both stripped names, so duplicates left by repeated inserts all
     * go at once. A pair that is not stored deletes nothing and raises no error.
     */
    public void deleteFavorite(String artist, String track){
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        String deleteData = "DELETE FROM " + favoriteTableName + " WHERE " + favoriteArtistName
                + " = '" + AuxArtistName + "'"
                + " AND " + favoriteTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(deleteData);
    }

    /**
     * Both names must match the same row; a stored artist with a different track gives false. Any
     * count above zero, including duplicates, gives true.
     */
    public boolean isFavorite(String artist, String track){
        String AuxTrackName= track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + favoriteTableName + " WHERE " + favoriteArtistName
                + " = '" + AuxArtistName + "'"
                + " AND " + favoriteTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean isFavorite;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            isFavorite = true;
        else
            isFavorite = false;

        cursor.close();

        return isFavorite;
    }

    /**
     * Returns a map from row id to [trackName, artistName], track first, which is the reverse of
     * insertFavorite's argument order. ORDER BY id sorts the cursor, but the HashMap does not keep
     * that order.
     */
    public HashMap<Integer, ArrayList<String>> getAllFavorites(){

        HashMap<Integer, ArrayList<String>> allFavorites = new HashMap<>();

        String getData = "SELECT " + favoriteIdColumn + " , " + favoriteTrackName
                + " , " + favoriteArtistName
                + "  FROM " + favoriteTableName
                + " ORDER BY " + favoriteIdColumn
                + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> track = new ArrayList<>();

            track.add(cursor.getString(1));
            track.add(cursor.getString(2));

            allFavorites.put(cursor.getInt(0), track);
        }

        cursor.close();

        return allFavorites;
    }

    /**
     * Stores one pairing of a source track with one similar track, so a track with five similar
     * tracks needs five calls and gives five rows.
     */
    public String insertSimilarTrack(String artist, String track, String simArtist, String simTrack){
        String message = "";

        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");
        String AuxSimArtistName = simArtist.replace("'", "");
        String AuxSimTrackName = simTrack.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(similarTrackTrackName, AuxTrackName);
            values.put(similarTrackArtistName, AuxArtistName);
            values.put(similarTrackSimilarArtistName, AuxSimArtistName);
            values.put(similarTrackSimilarTrackName, AuxSimTrackName);

            // Inserting row
            db.insert(similarTrackTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Takes track before artist, the reverse of insertSimilarTrack. Returns a map from row id to
     * [similarTrackName, similarArtistName] for that source pair; an unknown pair gives an empty
     * map.
     */
    public HashMap<Integer, ArrayList<String>> getSimilarTracks(String track, String artist){
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        HashMap<Integer, ArrayList<String>> similarTracks = new HashMap<>();

        String getData = "SELECT " + similarTrackIdColumn + " , " + similarTrackSimilarTrackName
                + " , " + similarTrackSimilarArtistName
                + "  FROM " + similarTrackTableName
                + " WHERE " + similarTrackArtistName + " = '" + AuxArtistName + "'"
                + " AND " + similarTrackTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> track_ = new ArrayList<>();

            track_.add(cursor.getString(1));
            track_.add(cursor.getString(2));

            similarTracks.put(cursor.getInt(0), track_);
        }

        cursor.close();

        return similarTracks;
    }

    /**
     * Returns true when any similar-track row exists for this exact stripped track and artist
     * pair.
     */
    public boolean similarTrackExists(String track, String artist){
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + similarTrackTableName + " WHERE "
                + similarTrackArtistName + " = '" + AuxArtistName + "'"
                + " AND " + similarTrackTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean similarTrackExists;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            similarTrackExists = true;
        else
            similarTrackExists = false;

        cursor.close();

        return similarTrackExists;
    }

    /**
     * Stores the info text as given, apostrophes included, because it goes only through
     * ContentValues and is never put inside a quoted SQL literal by this code.
     */
    public String insertTrackInfo(String artist, String track, String trackInfo){
        String message = "";

        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(trackInfoTrackName, AuxTrackName);
            values.put(trackInfoArtistName, AuxArtistName);
            values.put(trackInfoInfo, trackInfo);

            // Inserting row
            db.insert(trackInfoTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Returns the info of the first row the cursor yields for this pair, or null when none
     * matches. There is no ORDER BY, so when several rows match, the query does not fix which one
     * is returned.
     */
    public String getTrackInfo(String track, String artist){
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        String getData = "SELECT " + trackInfoInfo + " FROM " + trackInfoTableName
                + " WHERE " + trackInfoArtistName + " = '" + AuxArtistName + "'"
                + " AND " + trackInfoTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        String trackInfo = null;

        Cursor cursor = db.rawQuery(getData, null);

        if(cursor != null && cursor.moveToFirst()){

            trackInfo = cursor.getString(0);
        }
        cursor.close();

        return trackInfo;
    }

    /**
     * A count above zero for the exact stripped pair gives true; getTrackInfo returns a non-null
     * result only for a pair whose stored info is not null.
     */
    public boolean trackInfoExists(String track, String artist){
        String AuxTrackName = track.replace("'", "");
        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + trackInfoTableName + " WHERE "
                + trackInfoArtistName + " = '" + AuxArtistName + "'"
                + " AND " + trackInfoTrackName + " = '" + AuxTrackName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean trackInfoExists;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            trackInfoExists = true;
        else
            trackInfoExists = false;

        cursor.close();

        return trackInfoExists;
    }

    /**
     * Stores one info row per call; a second call for the same artist adds another row rather than
     * replacing the first.
     */
    public String insertArtistInfo(String artist, String artistInfo){
        String message = "";

        String AuxArtistName = artist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(artistInfoArtistName, AuxArtistName);
            values.put(artistInfoInfo, artistInfo);

            // Inserting row
            db.insert(artistInfoTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Returns the info text of the first matching row, or null when the artist has no row. Without
     * ORDER BY, the row chosen among duplicates is not fixed.
     */
    public String getArtistInfo(String artist){
        String AuxArtistName = artist.replace("'", "");

        String getData = "SELECT " + artistInfoInfo + " FROM " + artistInfoTableName
                + " WHERE " + artistInfoArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        String artistInfo = null;

        Cursor cursor = db.rawQuery(getData, null);

        if(cursor != null && cursor.moveToFirst()){

            artistInfo = cursor.getString(0);
        }
        cursor.close();

        return artistInfo;
    }

    /**
     * Returns true when at least one info row has this stripped artist name.
     */
    public boolean artistInfoExists(String artist){
        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + artistInfoTableName + " WHERE "
                + artistInfoArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean artistInfoExists;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            artistInfoExists = true;
        else
            artistInfoExists = false;

        cursor.close();

        return artistInfoExists;
    }

    /**
     * Stores one artist-to-similar-artist pairing per row, with apostrophes stripped from both
     * names.
     */
    public String insertSimilarArtist(String artist, String simArtist){
        String message = "";

        String AuxArtistName = artist.replace("'", "");
        String AuxSimArtistName = simArtist.replace("'", "");

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(similarArtistArtistName, AuxArtistName);
            values.put(similarArtistSimilarArtistName, AuxSimArtistName);

            // Inserting row
            db.insert(similarArtistTableName, null, values);
            message = "ok";
        } catch(SQLiteException e){
            message = e.toString();
        }

        return message;
    }

    /**
     * Returns a map from row id to a one-element list holding the similar artist's name. An artist
     * with no stored pairings gives an empty map.
     */
    public HashMap<Integer, ArrayList<String>> getSimilarArtists(String artist){
        String AuxArtistName= artist.replace("'", "");

        HashMap<Integer, ArrayList<String>> similarArtists = new HashMap<>();

        String getData = "SELECT " + similarArtistIdColumn + " , " + similarArtistSimilarArtistName
                + "  FROM " + similarArtistTableName
                + " WHERE " + similarArtistArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(getData, null);

        while(cursor.moveToNext()){
            ArrayList<String> artist_ = new ArrayList<>();

            artist_.add(cursor.getString(1));

            similarArtists.put(cursor.getInt(0), artist_);
        }

        cursor.close();

        return similarArtists;
    }

    /**
     * Returns true when any similar-artist row exists for this stripped artist name; zero rows
     * give false.
     */
    public boolean similarArtistExists(String artist){
        String AuxArtistName = artist.replace("'", "");

        String countQuery = "SELECT count(*) FROM " + similarArtistTableName + " WHERE "
                + similarArtistArtistName + " = '" + AuxArtistName + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        boolean similarArtistExists;

        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count > 0)
            similarArtistExists = true;
        else
            similarArtistExists = false;

        cursor.close();

        return similarArtistExists;
    }
}
