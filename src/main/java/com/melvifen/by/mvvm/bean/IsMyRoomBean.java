/*
 * Wraps a single boolean in a nested DataBean under BaseData, read as getData().isIsMyRoom().
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class IsMyRoomBean extends BaseData {
    private DataBean data;

    /**
     * Returns null when no data object was set, so check it before calling isIsMyRoom.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isMyRoom;

        public boolean isIsMyRoom() {
            return isMyRoom;
        }
    }
}
