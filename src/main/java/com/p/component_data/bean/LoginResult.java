/*
 * Adds a nullable room number to BaseData and wraps a DataBean that is a MineInfo built from a
 * Parcel.
 */
package com.p.component_data.bean;

import android.os.Parcel;

public class LoginResult extends BaseData {

    private Integer roomId;//房间号
    private DataBean data;

    public int getRoomId() {
        // Unboxes with a fallback, so a null roomId reads as 0 and cannot be told apart from a
        // stored 0.
        return roomId==null?0:roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends MineInfo {
        protected DataBean(Parcel in) {
            super(in);
        }
    }
}
