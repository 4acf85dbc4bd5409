/*
 * Models a response whose DataBean holds a list of MoreChatRoomBean entries, each a room with
 * cover, theme and type strings and int hot, isRecommend and roomId fields. Callers go from
 * getData() to getMoreChatRoomList() to each entry, and each level may be null if absent. Only the
 * cover can be changed after creation, through setCover.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class MoreChatRoomListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.MoreChatRoomBean> moreChatRoomList;

        /**
         * Returns the list reference itself, so changes made through it show up in this bean.
         */
        public List<DataBean.MoreChatRoomBean> getMoreChatRoomList() {
            return moreChatRoomList;
        }

        public static class MoreChatRoomBean {
            private String cover;
            private int hot;
            private int isRecommend;
            private int roomId;
            private String theme;
            private String type;

            public String getCover() {
                return cover;
            }

            public int getHot() {
                return hot;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getTheme() {
                return theme;
            }

            public String getType() {
                return type;
            }

            /**
             * This is the entry's only mutator; it replaces the cover string in place.
             */
            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
