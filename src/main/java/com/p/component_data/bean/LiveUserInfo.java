/*
 * Holds a user's profile strings, with fansCount and followCount as Strings, plus isFans and two
 * identity ints, identity and myIdentity. Setters can change these last three.
 */
package com.p.component_data.bean;

public class LiveUserInfo {
    public int admin = 400;
    private String autograph;
    private String birthday;
    private String fansCount;
    private String followCount;
    private String headPortrait;
    private int identity;
    private int isFans;
    private int myIdentity;
    private String nickname;
    private String uid;
    /**
     * Identity ranks, the same numbers as in ChatUserInfo: host 800, admin 400, member 200,
     * not_member 0. Per-instance ints that getIdentity() and getMyIdentity() are compared with.
     */
    public int host = 800;
    public int member = 200;
    public int not_member = 0;
    /**
     * Public with no accessor, and 0 until some caller assigns it. Its unit is not defined here.
     */
    public long silenceTime;

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIdentity() {
        return identity;
    }

    public int getIsFans() {
        return isFans;
    }

    public int getMyIdentity() {
        return myIdentity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Stores any int. Nothing checks it against host, admin, member or not_member, so a value such
     * as 300 is kept as given.
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public void setMyIdentity(int myIdentity) {
        this.myIdentity = myIdentity;
    }
}
