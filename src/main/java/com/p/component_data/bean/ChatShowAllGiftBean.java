/*
 * Holds the data of one gift event: sender and receiver names, ids and portraits, the gift's id,
 * name, image, count and value, a room id and a duration. It also holds a level, a unit price,
 * pair names and portraits, a theme and a String named random. It only stores values: each field
 * has a plain getter and setter with no checks, defaults or derived values, so an unset String
 * stays null and an unset int stays 0. Here the sender id is a String and the receiver id an int,
 * the reverse of ChatShowRoomGiftBean, so code copying between the two must convert.
 */
package com.p.component_data.bean;

public class ChatShowAllGiftBean {

    //发送者昵称
    private String sendUserName;
    //接受者昵称
    private String receiveUserName;
    //礼物名称
    private String giftName;
    //数量
    private int giftCount;
    //接受者头像
    private String receiveUserHeadPortrait;
    //赠送者头像
    private String sendUserHeadPortrait;
    //消息类型
    private String mType;
    //赠送者id
    private String sendUserId;
    //礼物id
    private int giftId;
    //礼物图片
    private String giftImg;
    //接受者id
    private int receiveUserId;
    //礼物价值
    private int giftPrice;
    //房间id
    private int roomId;
    //送礼持续的时间秒单位
    private int duration;
    /**
     * showRoomId is a String while roomId is an int; the two are stored separately and neither is
     * filled from the other.
     */
    private String showRoomId;

    /**
     * level and unitPrice have accessors written above their field declarations; Java resolves
     * instance fields regardless of declaration order, so this order has no effect.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * unitPrice carries the same field note as giftPrice but is a separate field; setting one
     * leaves the other unchanged.
     */
    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    private int level;

    //礼物价值
    private int unitPrice;

    /**
     * Stored exactly as given; nothing in this class generates or checks it.
     */
    private String random;

    /**
     * These four pair fields are independent of the sender and receiver fields; nothing here fills
     * one set from the other.
     */
    private String manHeadPortrait;
    private String womanHeadPortrait;
    private String manNickName;
    private String womanNickName;

    //送礼主题
    private String theme;

    /**
     * Spelled getmType/setmType here, while ChatShowRoomGiftBean and CreateRelationShipSuccessBean
     * use getMType/setMType, so callers must use this class's exact spelling.
     */
    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }


    public String getManNickName() {
        return manNickName;
    }

    public void setManNickName(String manNickName) {
        this.manNickName = manNickName;
    }

    public String getManHeadPortrait() {
        return manHeadPortrait;
    }

    public void setManHeadPortrait(String manHeadPortrait) {
        this.manHeadPortrait = manHeadPortrait;
    }

    public String getWomanNickName() {
        return womanNickName;
    }

    public void setWomanNickName(String womanNickName) {
        this.womanNickName = womanNickName;
    }

    public String getWomanHeadPortrait() {
        return womanHeadPortrait;
    }

    public void setWomanHeadPortrait(String womanHeadPortrait) {
        this.womanHeadPortrait = womanHeadPortrait;
    }

    public String getReceiveUserHeadPortrait() {
        return receiveUserHeadPortrait;
    }

    public void setReceiveUserHeadPortrait(String receiveUserHeadPortrait) {
        this.receiveUserHeadPortrait = receiveUserHeadPortrait;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }


    public String getSendUserHeadPortrait() {
        return sendUserHeadPortrait;
    }

    public void setSendUserHeadPortrait(String sendUserHeadPortrait) {
        this.sendUserHeadPortrait = sendUserHeadPortrait;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }


    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    /**
     * Returns an int, unlike the String returned by getSendUserId, and 0 when never set.
     */
    public int getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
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

    public String getShowRoomId() {
        return showRoomId;
    }

    public void setShowRoomId(String showRoomId) {
        this.showRoomId = showRoomId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
