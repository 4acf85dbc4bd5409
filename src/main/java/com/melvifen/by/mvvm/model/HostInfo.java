package com.melvifen.by.mvvm.model;

/**
 * One host shown in the hall's host row: id, avatar URL and nickname, kept as passed in.
 */
public class HostInfo {

    private final String id;
    private final String avatar;
    private final String name;

    public HostInfo(String id, String avatar, String name) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
