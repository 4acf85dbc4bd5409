/*
 * Entry built from a name, an id and a face url. read and select start false and change only
 * through their setters.
 */
package com.melvifen.by.mvvm.bean;

public class FriendMsgBean {
    private String faceUrl;
    private String id;
    private String name;
    private boolean read;
    private boolean select;

    /**
     * Argument order is name, id, faceUrl; since all three are strings, swapping two of them
     * compiles without error.
     */
    public FriendMsgBean(String name, String id, String faceUrl) {
        this.name = name;
        this.id = id;
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSelect() {
        return select;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
