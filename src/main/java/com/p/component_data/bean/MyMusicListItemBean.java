/*
 * Describes one playlist by id, name and song count, with a checked flag.
 */
package com.p.component_data.bean;

public class MyMusicListItemBean {
    private int id;
    private String playListName;
    /**
     * songsNumber is a String, not a number, so callers must parse it before doing any arithmetic.
     */
    private String songsNumber;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getPlayListName() {
        return playListName;
    }

    public String getSongsNumber() {
        return songsNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * playListName and checked are the only values that can change after loading, through their
     * setters.
     */
    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }
}
