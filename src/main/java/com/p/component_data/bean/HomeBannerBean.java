/*
 * Holds one banner entry: bannerUrl, jumpUrl, playId, roomId, userId and an int type. Every field
 * has a setter and there is no constructor, so code can build a banner by hand, for example new
 * HomeBannerBean() followed by setBannerUrl and setType. Unset ints stay 0 and unset Strings stay
 * null.
 */
package com.p.component_data.bean;

public class HomeBannerBean {
    private String jumpUrl;
    private String playId;
    private int roomId;
    private int type;
    private String userId;
    private String bannerUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPlayId() {
        return playId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
