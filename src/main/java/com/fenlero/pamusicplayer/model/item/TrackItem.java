package com.fenlero.pamusicplayer.model.item;

/**
 * One row or tile of the chart and recommendation screens: a track (title and artist), an
 * artist or genre (name), or a tile (title and image). The image is a drawable resource or a
 * web address.
 */
public class TrackItem {

    private String title;
    private String name;
    private String artistName;
    private String imageUrl;
    /**
     * 0 when no drawable is set, the int default.
     */
    private int imageResource;

    /**
     * All fields start unset: strings null, image resource 0.
     */
    public TrackItem() {
    }

    /**
     * The one name fills both title and name, so getTitle and getName both return it.
     */
    public TrackItem(String name, int imageResource) {
        this.title = name;
        this.name = name;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The track's title, the same value as {@link #getTitle()}.
     */
    public String getTrackName() {
        return title;
    }

    /**
     * Writes the same field as setTitle; whichever of the two is called last wins.
     */
    public void setTrackName(String trackName) {
        this.title = trackName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
