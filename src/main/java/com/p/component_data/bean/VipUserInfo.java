package com.p.component_data.bean;

public class VipUserInfo {
    private String endTime;
    private double nextExperience;
    private double nowExperience;
    private int vipLevel;

    public String getEndTime() {
        return endTime;
    }

    public double getNextExperience() {
        return nextExperience;
    }

    public double getNowExperience() {
        return nowExperience;
    }

    public int getVipLevel() {
        return vipLevel;
    }
}
