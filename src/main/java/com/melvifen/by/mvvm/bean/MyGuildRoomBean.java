/*
 * Holds a BaseData response whose payload is a list of ListBean room entries, each with chatName,
 * cover and theme strings and several int fields. The list sits directly under data with no
 * wrapper object, and no entry has a setter.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class MyGuildRoomBean extends BaseData {
    private List<ListBean> data;

    /**
     * May be null when the payload is absent, so guard before iterating.
     */
    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String chatName;
        private String cover;
        private int hot;
        private int isEncryption;
        private int roomId;
        private int status;
        private String theme;

        public String getChatName() {
            return chatName;
        }

        public String getCover() {
            return cover;
        }

        public int getHot() {
            return hot;
        }

        public int getIsEncryption() {
            return isEncryption;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public String getTheme() {
            return theme;
        }
    }
}
