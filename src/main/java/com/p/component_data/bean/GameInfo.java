/*
 * Describes one game entry: id, names, icon, cover, type, is_examine and orderSwitch. orderSwitch
 * is the only field with a setter, so it is the one value callers can update in place.
 */
package com.p.component_data.bean;

public class GameInfo {
    private String cover;
    private String gameName;
    private String hostId;
    private String icon;
    private int id;
    private int is_examine;
    private int orderSwitch;
    private String type;

    public String getCover() {
        return cover;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHostId() {
        return hostId;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIs_examine() {
        return is_examine;
    }

    public int getOrderSwitch() {
        return orderSwitch;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setOrderSwitch(int orderSwitch) {
        this.orderSwitch = orderSwitch;
    }
}
