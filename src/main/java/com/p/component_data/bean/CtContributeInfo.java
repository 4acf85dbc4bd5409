/*
 * A read-only contribution entry: avatar, nickname and a score that is kept as a String, not a
 * number.
 */
package com.p.component_data.bean;

public class CtContributeInfo {
    private String headPortrait;
    private String nickname;
    private String scount;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScount() {
        return scount;
    }
}
