/*
 * Holds one ranking entry with room details: id, nickname, avatar, cover, theme, an int room id, a
 * double score, and status and follow/collect markers. cover, headPortrait, isCollect and isFollow
 * have setters, so those four can be changed in place. The other values are read-only after
 * loading.
 */
package com.p.component_data.bean;

public class RankingListBean {
    private String cover;
    private String headPortrait;
    private String id;
    /**
     * isAnonymous is an int, while isCollect, isFollow and status are Strings. Compare the string
     * values with equals rather than ==.
     */
    private int isAnonymous;
    private String isCollect;
    private String isFollow;
    private String nickName;
    private int roomId;
    /**
     * scount is a double, so it can hold a fractional score.
     */
    private double scount;
    private String status;
    private String theme;

    public String getCover() {
        return cover;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRoomId() {
        return roomId;
    }

    public double getScount() {
        return scount;
    }

    public String getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * These setters replace values on the shared instance, so every holder of the same bean sees
     * the change.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
