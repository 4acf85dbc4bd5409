package com.p.component_data.bean;

import java.util.List;

public class StartLiveInfo extends BaseData {
    public static class DataBean {
        private List<CommonContributeListBean> contributeList;
        private int fansCount;
        private String groupId;
        private String headPortrait;
        private String liveHostUid;
        private String nickname;
        private String pushUrl;
        private int roomid;
        private String scount;
        private String streamUrl;

        public List<CommonContributeListBean> getContributeList() {
            return contributeList;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLiveHostUid() {
            return liveHostUid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getScount() {
            return scount;
        }

        public String getStreamUrl() {
            return streamUrl;
        }
    }
}
