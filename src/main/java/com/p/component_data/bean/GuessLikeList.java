/*
 * Holds a single int total, 0 when unset, with no setter.
 */
package com.p.component_data.bean;

public class GuessLikeList {
    private int total;

    public int getTotal() {
        return total;
    }
}
