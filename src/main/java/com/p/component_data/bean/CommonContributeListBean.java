package com.p.component_data.bean;

import java.io.Serializable;

/** Serializable, so that a started live's list of it goes into a Parcel. */
public class CommonContributeListBean implements Serializable {
    private String headPortrait;
    private int id;
    private String nickname;
    private double scount;
    public int ranking;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public double getScount() {
        return scount;
    }
}
