/*
 * Describes a song by album, name, path and singer strings plus a checked flag, each readable and
 * writable through accessors.
 */
package com.melvifen.by.mvvm.bean;

public class Song {
    private String album;
    private String name;
    private String path;
    private String singer;
    /**
     * Stays false until setChecked is called, so a new Song starts unchecked.
     */
    private boolean checked;

    public String getAlbum() {
        return album;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSinger() {
        return singer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the string as given, with no check that it names an existing file.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
