/*
 * Describes one entry in a room's options list by type code, name and resource id, with optional
 * per-type on/off values, and can be passed through an Android Parcel. The constructor used
 * decides which extra field is filled. The Parcel path carries only type, name and resId.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreChatRoomTypeBean implements Parcelable {



    private int type;
    private String name;
    private int resId;
    private boolean isShow;
    private int isEncryption;  //是否开启房间密码
    private int auction;  //  竞拍
    private int isOpenMusicMode;  //是否开启音乐模式
    private int isOpenGiftEffects; //是否开启礼物栏

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getIsEncryption() {
        return isEncryption;
    }

    public void setIsEncryption(int isEncryption) {
        this.isEncryption = isEncryption;
    }

    public int getAuction() {
        return auction;
    }

    public void setAuction(int auction) {
        this.auction = auction;
    }

    public void setIsOpenMusicMode(int isOpenMusicMode) {
        this.isOpenMusicMode = isOpenMusicMode;
    }

    public int getIsOpenMusicMode() {
        return isOpenMusicMode;
    }

    public int getIsOpenGiftEffects() {
        return isOpenGiftEffects;
    }

    /**
     * Routes isOpen into one field chosen by type: 6 sets isEncryption, 9 sets auction, 18 sets
     * isOpenMusicMode and 19 sets isOpenGiftEffects. For example, type 18 with isOpen 1 leaves the
     * other three at 0, and any other type stores isOpen nowhere.
     */
    public MoreChatRoomTypeBean(int type, String name, int resId, int isOpen) {
        this.type = type;
        this.name = name;
        this.resId = resId;
        switch(type) {
            case 6:
                isEncryption = isOpen;
                break;
            case 9:
                auction = isOpen;
                break;
            case 18:
                isOpenMusicMode = isOpen;
                break;
            case 19:
                isOpenGiftEffects = isOpen;
                break;
        }
    }

    /**
     * Sets isShow instead of a switch field, so every int flag stays 0.
     */
    public MoreChatRoomTypeBean(int type, String name, int resId, boolean isShow) {
        this.type = type;
        this.name = name;
        this.resId = resId;
        this.isShow = isShow;
    }

    public MoreChatRoomTypeBean(int type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, name and resId in this order. The Parcel constructor must read them back in the
     * same order and with the same types, and any field meant to survive a Parcel has to be added
     * to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.resId);
    }

    protected MoreChatRoomTypeBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.resId = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel hands the Parcel to the protected constructor
     * above.
     */
    public static final Parcelable.Creator<MoreChatRoomTypeBean> CREATOR = new Parcelable.Creator<MoreChatRoomTypeBean>() {
        @Override
        public MoreChatRoomTypeBean createFromParcel(Parcel source) {
            return new MoreChatRoomTypeBean(source);
        }

        @Override
        public MoreChatRoomTypeBean[] newArray(int size) {
            return new MoreChatRoomTypeBean[size];
        }
    };
}
