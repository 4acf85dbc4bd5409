/*
 * Read-only splash image settings: image URL, jump URL, a play id, an int room id, an int type and
 * a user id.
 */
package com.p.component_data.bean;

public class SplashImgInfo {
    private String imageUrl;
    private String jumpUrl;
    private String playId;
    private int roomId;
    /**
     * type is a raw int; no mapping of its values is defined here.
     */
    private int type;
    private String userId;

    public String getImageUrl() {
        return imageUrl;
    }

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
}
