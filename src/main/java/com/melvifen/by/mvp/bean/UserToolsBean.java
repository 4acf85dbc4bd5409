/*
 * Holds a single name, set only through the constructor and read with getName.
 */
package com.melvifen.by.mvp.bean;

public class UserToolsBean {
    private String name;

    public UserToolsBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
