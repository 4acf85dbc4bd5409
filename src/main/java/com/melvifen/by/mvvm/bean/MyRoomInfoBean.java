/*
 * Carries a room id and a cover string in a nested DataBean under BaseData.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class MyRoomInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int roomId;
        private String cover;

        /**
         * Defaults to 0 when the field was never set.
         */
        public int getRoomId() {
            return roomId;
        }

        public String getCover() {
            return cover;
        }
    }
}
