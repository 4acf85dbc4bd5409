/*
 * Stores one gift event: sender and receiver names, portraits and ids, plus the gift's id, name,
 * image, count and value. It also holds a room id, a message type and a duration in seconds. It is
 * a passive holder with one getter and setter per field and no logic. Here the sender id is an int
 * and the receiver id a String, the reverse of ChatShowAllGiftBean. It also has no level, unit
 * price, pair or theme fields.
 */
package com.p.component_data.bean;

public class ChatShowRoomGiftBean {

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
    private int sendUserId;
    //礼物id
    private int giftId;
    //礼物图片
    private String giftImg;
    //接受者id
    private String receiveUserId;
    //礼物价值
    private int giftPrice;
    //房间id
    private int roomId;
    //送礼持续的时间秒单位
    private int duration;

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

    /**
     * The accessors use the capitalised getMType/setMType spelling for the mType field.
     */
    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    /**
     * An int here, so an unset sender id reads as 0 rather than null.
     */
    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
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
     * A String here, so an unset receiver id reads as null; ChatShowAllGiftBean keeps the same
     * value as an int.
     */
    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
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

    /**
     * An int number of seconds with no range check here; it reads 0 when unset.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
