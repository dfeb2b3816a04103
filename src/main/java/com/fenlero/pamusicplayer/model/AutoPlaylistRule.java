package com.fenlero.pamusicplayer.model;

/**
 * One rule of an auto playlist: which part of a song it looks at (its type), how it compares
 * (its field) and the value it compares with.
 */
public class AutoPlaylistRule {

    // Types: the part of the song a rule looks at
    public static final int TITLE = 0;
    public static final int ARTIST = 1;
    public static final int ALBUM = 2;

    // Fields: how the song's part is compared with the value (case ignored)
    public static final int IS = 0;
    public static final int IS_NOT = 1;
    public static final int CONTAINS = 2;
    public static final int DOES_NOT_CONTAIN = 3;

    private int type;
    private int field;
    private String value;

    public AutoPlaylistRule(int type, int field, String value) {
        this.type = type;
        this.field = field;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getField() {
        return field;
    }

    public void setField(int field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Whether the value is one of the library's artists or albums rather than typed text.
     */
    public boolean isValuePicked() {
        // True only for ARTIST or ALBUM with IS or IS_NOT; TITLE values and CONTAINS rules are
        // typed.
        return type != TITLE && (field == IS || field == IS_NOT);
    }

    /**
     * Case is ignored, and a null part or value counts as empty, so CONTAINS with an empty value
     * matches every song. Any type other than TITLE or ARTIST reads the album.
     */
    public boolean matches(Song song) {
        String part = (type == TITLE) ? song.getTitle()
                : (type == ARTIST) ? song.getArtistName() : song.getAlbumName();
        part = (part == null) ? "" : part.toLowerCase();
        String wanted = (value == null) ? "" : value.toLowerCase();
        switch (field) {
            case IS:
                return part.equals(wanted);
            case IS_NOT:
                return !part.equals(wanted);
            case CONTAINS:
                return part.contains(wanted);
            // Covers DOES_NOT_CONTAIN and any field value outside the four constants.
            default:
                return !part.contains(wanted);
        }
    }
}
