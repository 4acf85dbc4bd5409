/*
 * Holds the editable settings of one room, keyed by roomId and a message type string: greeting,
 * background, theme, microphone way and two send switches. It is a plain getter/setter object with
 * no base class and no serialization interface.
 */
package com.p.component_data.bean;

public class UpdateRoomInfo {
    private String greeting;
    private String background;
    private String theme;
    /**
     * mType has two accessor pairs, getMType/setMType and getmType/setmType, and both act on this
     * one field.
     */
    private String mType;
    private int roomId;
    /**
     * microphoneWay is a plain int that defaults to 0 and can never be null, unlike the two
     * switches below.
     */
    private int microphoneWay;
    /**
     * Both switches are Integer and start at 0, so an untouched instance carries 0. The setters
     * still accept null, and the getters then return null; unboxing that into an int throws
     * NullPointerException.
     */
    private Integer picPublicSendSwitch = 0;
    private Integer lowLevelMsgPublicSendSwitch = 0;

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getMicrophoneWay() {
        return microphoneWay;
    }

    public void setMicrophoneWay(int microphoneWay) {
        this.microphoneWay = microphoneWay;
    }

    public Integer getPicPublicSendSwitch() {
        return picPublicSendSwitch;
    }

    public void setPicPublicSendSwitch(Integer picPublicSendSwitch) {
        this.picPublicSendSwitch = picPublicSendSwitch;
    }

    public Integer getLowLevelMsgPublicSendSwitch() {
        return lowLevelMsgPublicSendSwitch;
    }

    public void setLowLevelMsgPublicSendSwitch(Integer lowLevelMsgPublicSendSwitch) {
        this.lowLevelMsgPublicSendSwitch = lowLevelMsgPublicSendSwitch;
    }
}
