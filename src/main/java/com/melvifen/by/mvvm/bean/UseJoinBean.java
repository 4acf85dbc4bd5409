/*
 * Models a BaseData response whose DataBean holds a list of ListBean room entries. Each entry has
 * the same chatName, cover, hot, isEncryption, roomId, status and theme fields as
 * MyGuildRoomBean.ListBean, plus a myRoom flag. Unlike that type, every field here has a setter.
 * Callers read through getData().getList(), and both steps may return null.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class UseJoinBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String chatName;
            private String cover;
            private int hot;
            private int isEncryption;
            private int roomId;
            private int status;
            private String theme;
            /**
             * False by default; as a plain boolean, unlike the int fields beside it, it is tested
             * directly.
             */
            private boolean myRoom;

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

            public boolean isMyRoom() {
                return myRoom;
            }

            public void setChatName(String chatName) {
                this.chatName = chatName;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setIsEncryption(int isEncryption) {
                this.isEncryption = isEncryption;
            }

            /**
             * Lets callers change the flag on an entry already in the list, since nothing in this
             * class sets it otherwise.
             */
            public void setMyRoom(boolean myRoom) {
                this.myRoom = myRoom;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }
        }
    }
}
