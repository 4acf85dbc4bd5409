/*
 * Wraps a single String room id inside a BaseData subclass; getData returns null until setData is
 * called.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class NewRoomIdBean extends BaseData {

    private RoomIdBean data;

    public RoomIdBean getData() {
        return data;
    }

    public void setData(RoomIdBean data) {
        this.data = data;
    }

    public static class RoomIdBean {
        /**
         * Package-private, so code in this package can read or write it without going through the
         * accessors.
         */
        String roomId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
