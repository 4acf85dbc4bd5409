/*
 * Read-only record of one box gift sent between two users in a room. It holds the box and gift
 * names, an int duration, a random value kept as text, each user's name and head portrait, and the
 * room id. It has no constructor or setters, so its fields keep their defaults unless something
 * sets them from outside the class.
 */
package com.p.component_data.bean;

public class chatShowBlidBoxGiftBean {
    private String boxName;
    private int duration;
    private String giftName;
    private String random;
    private String receiveUserHeadPortrait;
    private String receiveUserName;
    private int roomId;
    private String sendUserHeadPortrait;
    private String sendUserName;

    public String getBoxName() {
        return boxName;
    }

    public int getDuration() {
        return duration;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getRandom() {
        return random;
    }

    public String getReceiveUserHeadPortrait() {
        return receiveUserHeadPortrait;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getSendUserHeadPortrait() {
        return sendUserHeadPortrait;
    }

    public String getSendUserName() {
        return sendUserName;
    }
}
