/*
 * Holds a radio-mode notice for one room. The sample pairs mType
 * platformMessageBlindDateAllNotice, a MsgType constant name, with radioMode 1 and roomId 195.
 * Values are stored as given, without validation.
 */
package com.p.component_data.bean;

public class RadioStationBean {
    /**
     * mType : platformMessageBlindDateAllNotice
     * radioMode : 1
     * roomId : 195
     */

    private String mType;
    private int radioMode;
    private int roomId;

    public int getRadioMode() {
        return radioMode;
    }

    public void setRadioMode(int radioMode) {
        this.radioMode = radioMode;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
