/*
 * Single-room lookup response extending BaseData; its data holds the int room id, theme and cover,
 * which stay 0 or null when left unset.
 */
package com.p.component_data.bean;

public class SearchRoomIdBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int roomId;
        private String theme;
        private String cover;

        public int getRoomId() {
            return roomId;
        }

        public String getTheme() {
            return theme;
        }

        public String getCover() {
            return cover;
        }
    }
}
