/*
 * Holds one relationship member: user id, nickname, avatar, a background image, a double
 * experience value, a linked-days string and an int show flag.
 */
package com.p.component_data.bean;

public class RelationShipDetailBean {
    private String backgroundImage;
    private double experience;
    private String headPortrait;
    private int isShow;
    /**
     * linkTimeDay is a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String linkTimeDay;
    private String nickname;
    private String userId;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public double getExperience() {
        return experience;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLinkTimeDay() {
        return linkTimeDay;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }
}
