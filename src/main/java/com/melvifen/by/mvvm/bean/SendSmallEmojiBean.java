/*
 * Describes one emoji message as a BaseData subclass with plain fields for its url, type string,
 * dynamic id, random number payload, room id and serial number.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MicroInfo;

public class SendSmallEmojiBean extends BaseData {
    private String url;
    private String mType;
    private String dynamicId;
    /**
     * The type comes from MicroInfo; this class stores the reference as given, and the field may
     * be null.
     */
    private MicroInfo.RandomNumberBean randomNumber;
    private int roomId;
    private int serialNumber;

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public MicroInfo.RandomNumberBean getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(MicroInfo.RandomNumberBean randomNumber) {
        this.randomNumber = randomNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    /**
     * The parameter is named type but writes mType; this pair is spelled getMType and setMType,
     * with an uppercase M.
     */
    public void setMType(String type) {
        this.mType = type;
    }
}
