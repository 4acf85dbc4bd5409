/*
 * Describes one music track by id, name, singer and url, plus a checked flag the caller can flip.
 */
package com.p.component_data.bean;

public class MusicListItemBean {
    private int id;
    private String name;
    private String singer;
    private String url;
    /**
     * checked is the only mutable field. It is false until setChecked changes it, and it is
     * independent of the track data.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
