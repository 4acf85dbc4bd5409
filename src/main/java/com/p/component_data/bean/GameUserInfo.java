/*
 * Holds a single uid string, read through getUid, with no setter.
 */
package com.p.component_data.bean;

public class GameUserInfo {
    private String uid;

    public String getUid() {
        return uid;
    }
}
