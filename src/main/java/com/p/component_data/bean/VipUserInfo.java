/*
 * Read-only VIP status: end time as a String and level, current and next experience as ints;
 * nothing here computes progress between nowExperience and nextExperience.
 */
package com.p.component_data.bean;

public class VipUserInfo {
    private String endTime;
    private int nextExperience;
    private int nowExperience;
    private int vipLevel;

    public String getEndTime() {
        return endTime;
    }

    public int getNextExperience() {
        return nextExperience;
    }

    public int getNowExperience() {
        return nowExperience;
    }

    public int getVipLevel() {
        return vipLevel;
    }
}
