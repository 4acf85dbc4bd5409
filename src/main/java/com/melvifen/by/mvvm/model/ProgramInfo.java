/*
 * Holds five string values for one programme. There are no setters, so the values stay fixed after
 * construction.
 */
package com.melvifen.by.mvvm.model;

public class ProgramInfo {


    private String id;
    private String name;
    private String tag;
    private String duration;
    private String categoryId;

    /**
     * Arguments are taken in the order id, name, tag, duration, categoryId. Every one is a String,
     * so swapped arguments still compile.
     */
    public ProgramInfo(String id, String name, String tag, String duration, String categoryId) {

        this.id = id;
        this.name = name;
        this.tag = tag;
        this.duration = duration;
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
