/*
 * Top contributors of one room, keyed by roomId. Each ChatRoomContributesBean entry gives an
 * avatar, a String id and an int scount.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatTopUserList {
    private List<ChatRoomContributesBean> chatRoomContributes;
    private int roomId;

    public List<ChatRoomContributesBean> getChatRoomContributes() {
        return chatRoomContributes;
    }

    public int getRoomId() {
        return roomId;
    }

    public static class ChatRoomContributesBean {
        private String headPortrait;
        private String id;
        /**
         * In this class scount is an int, while ChatOnlineUserInfo and CtContributeInfo store a
         * field of the same name as a String.
         */
        private int scount;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public int getScount() {
            return scount;
        }
    }
}
