/*
 * Holder for a single ployId string, null until set.
 */
package com.melvifen.by.mvvm.bean;

public class FastMakeFriendMessageBean {
    private String ployId;

    public String getPloyId() {
        return ployId;
    }

    public void setPloyId(String ployId) {
        this.ployId = ployId;
    }
}
