/*
 * Holds the end-of-stream figures and the profile values as a Serializable holder with
 * getter/setter pairs and no logic; Java serialization copies every field, including the two
 * m-prefixed ones.
 */
package com.p.component_data.bean;

import java.io.Serializable;

/**
 * 这里是直播被观众看到的结束直播内容。
 */
public class AudienceEndInfo implements Serializable {

    private String nickname;
    private String headPortrait;
    /**
     * Stored as a double while the other counts are int, so fractional values are kept.
     */
    private double scount;
    private int fansCount;
    private int maxMemberNum;//最大观众
    private int newFansCount;//新增粉丝
    /**
     * A long, so it is not limited to int range; this class applies no unit and does no
     * conversion.
     */
    private long spendTime;//直播时长
    /**
     * The m-prefixed fields are reached through getCover/setCover and getMType/setMType, so the
     * accessor names differ from the field names; keep them in step if either is renamed.
     */
    private String mCover;
    private String mType;

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public int getMaxMemberNum() {
        return maxMemberNum;
    }

    public void setMaxMemberNum(int maxMemberNum) {
        this.maxMemberNum = maxMemberNum;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public double getScount() {
        return scount;
    }

    public void setScount(double scount) {
        this.scount = scount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public long getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(long spendTime) {
        this.spendTime = spendTime;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
