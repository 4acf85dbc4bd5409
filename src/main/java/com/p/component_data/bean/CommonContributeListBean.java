package com.p.component_data.bean;

public class CommonContributeListBean {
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
