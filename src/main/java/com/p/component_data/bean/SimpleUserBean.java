/*
 * User holder with setters for head portrait, nickname and uid but a getter only for uid, so the
 * first two can be written yet not read back here.
 */
package com.p.component_data.bean;

public class SimpleUserBean {
    private String headPortrait;
    private String nickname;
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
