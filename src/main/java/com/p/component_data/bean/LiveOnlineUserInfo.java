/*
 * One online user of a live: the constructor takes nickname, id and avatar, in that order, and the
 * getters read them back.
 */
package com.p.component_data.bean;

public class LiveOnlineUserInfo {
    private String headPortrait;
    private String id;
    private String nickname;
    /**
     * Nothing in this class assigns scount, so getScount returns 0 on an object built by the
     * constructor.
     */
    private int scount;

    public LiveOnlineUserInfo(String nickname, String id, String headPortrait) {
        this.nickname = nickname;
        this.id = id;
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScount() {
        return scount;
    }
}
