/*
 * Read-only holder of a room's cover and theme Strings, with no setters.
 */
package com.p.component_data.bean;

public class RoomRankingBean {
    private String cover;
    private String theme;

    public String getCover() {
        return cover;
    }

    public String getTheme() {
        return theme;
    }
}
