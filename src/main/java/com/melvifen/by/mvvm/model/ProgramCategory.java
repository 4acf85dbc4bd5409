package com.melvifen.by.mvvm.model;

/**
 * One program category of the hall; ProgramInfo refers to it by id.
 */
public class ProgramCategory {

    private final String id;
    private final String name;

    public ProgramCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
