/*
 * Read-only entry for one live room: cover, theme, nickname and roomid, with distance and
 * fansCount kept as Strings rather than numbers.
 */
package com.p.component_data.bean;

public class GameLiveBean {
    private String cover;
    private String distance;
    private String fansCount;
    private String nickname;
    private int roomid;
    private String theme;

    public String getCover() {
        return cover;
    }

    public String getDistance() {
        return distance;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getTheme() {
        return theme;
    }
}
