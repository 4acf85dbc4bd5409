/*
 * Holds only a headPortrait string, read through one getter, and has no BaseData parent.
 */
package com.melvifen.by.mvvm.bean;

public class RecommendUserBean {
    private String headPortrait;

    public String getHeadPortrait() {
        return headPortrait;
    }
}
