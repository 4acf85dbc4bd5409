/*
 * Describes one recommended room as a nested DataBean under BaseData. It holds the room's id, name
 * and user count; a userId with its nickname and headPortrait; two svga strings; and a list of
 * RecommendUserBean entries. Each list entry exposes only a headPortrait string.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RecommendConnectionBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecommendUserBean> userList;
        /**
         * Spelled roomid with a lowercase i, unlike roomId in the other beans, so readers must
         * call getRoomid.
         */
        private int roomid;
        private String userId;
        private int roomUserNum;
        private String roomName;
        private String sweepLightSvga;
        private String nickname;
        private String headPortrait;
        private String avatarFrameSvga;

        public List<RecommendUserBean> getUserList() {
            return userList;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getUserId() {
            return userId;
        }

        public int getRoomUserNum() {
            return roomUserNum;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSweepLightSvga() {
            return sweepLightSvga;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getAvatarFrameSvga() {
            return avatarFrameSvga;
        }
    }
}
