package com.welroza.akramedia.Model;

/** What the player notification shows: title, artist and a drawable resource id for the image. */
public class Track {

    private String title;
    private String artist;
    private int image;

    public Track(String title, String artist, int image) {
        this.title = title;
        this.artist = artist;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public int getImage() {
        return image;
    }
}
