/*
 * Carries one noble barrage broadcast: who triggered it (id, name, avatar), the noble rank shown
 * (level, name, icon, image) and how it is displayed. It is a plain holder with no logic, and
 * every field keeps its Java default (null or 0) until its setter is called. The sample mType,
 * platformMessageNobleBarrage, is the name of a MsgType constant, so MsgType.contains can tell it
 * apart from unknown type strings.
 */
package com.p.component_data.bean;

public class NoblePlatformBarrageBean {
    /**
     * nobleLevel : 1
     * mType : platformMessageNobleBarrage
     */


    private String userHeadPortrait;
    private String nobleIcon;
    private String userName;
    private String userId;
    private int nobleLevel;
    /**
     * Holds the type as a constant name string rather than the MsgType number, so comparisons go
     * through names such as platformMessageNobleBarrage.
     */
    private String mType;
    private String nobleImage;
    private String random;
    private int bgType;// 1.通用礼物；2.背包礼物
    private String nobleName;
    private int duration;
    /**
     * Kept as a raw int with no check, so a code outside the four listed below is stored
     * unchanged.
     */
    private int nobleOperateType;

    // 1:用户开通贵族；2:管理员补贵；3:贵族续费；4:贵族充值


    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public int getNobleOperateType() {
        return nobleOperateType;
    }

    public void setNobleOperateType(int nobleOperateType) {
        this.nobleOperateType = nobleOperateType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getNobleName() {
        return nobleName;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getNobleImage() {
        return nobleImage;
    }

    public void setNobleImage(String nobleImage) {
        this.nobleImage = nobleImage;
    }
}
