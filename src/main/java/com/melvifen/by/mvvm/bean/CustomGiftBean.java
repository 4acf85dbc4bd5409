/*
 * Immutable pair of a name and a count. The constructor takes name first, even though count is
 * declared first.
 */
package com.melvifen.by.mvvm.bean;

public class CustomGiftBean {
    private int count;
    private String name;

    public CustomGiftBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
