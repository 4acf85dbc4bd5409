/*
 * Holds one order's details: the buyer-side uid and nickname, a second underUid and underNickname
 * pair, game name and icon, timing strings, a count, a score, an int status, and a double total.
 * It has only getters, so its values are read-only after loading.
 */
package com.p.component_data.bean;

public class OrderInfo {
    private int buyCount;
    private String createTime;
    private String endTime;
    private String gameName;
    private String gid;
    private String icon;
    private String nickname;
    private String note;
    /**
     * oid is a long, so ids beyond the int range are kept without truncation.
     */
    private long oid;
    private int serviceScore;
    private String startTime;
    /**
     * status is a raw int, and this class does not interpret its values.
     */
    private int status;
    private double totalMoney;
    private String uid;
    /**
     * underUid and underNickname form a second user identity kept alongside uid and nickname.
     */
    private String underNickname;
    private String underUid;
    private String why;

    public int getBuyCount() {
        return buyCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGid() {
        return gid;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public long getOid() {
        return oid;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getUid() {
        return uid;
    }

    public String getUnderNickname() {
        return underNickname;
    }

    public String getUnderUid() {
        return underUid;
    }

    public String getWhy() {
        return why;
    }
}
