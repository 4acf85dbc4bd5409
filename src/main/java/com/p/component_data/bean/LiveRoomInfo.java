/*
 * Carries one DataBean on top of BaseData: an int status, a stream URL, a fan flag and fan count,
 * host nickname, avatar and uid, a group id, a room id, a double scount and a contributor list.
 * All members are plain getters and setters with no defaults, checks or derived values. Unset
 * references read as null and unset numbers as 0.
 */
package com.p.component_data.bean;

import java.util.List;

public class LiveRoomInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Empty subclass that inherits all its members from CommonContributeListBean. It gives the
         * contributor entries of this type their own nested type name without adding any fields.
         */
        public static class ContributeListBean extends CommonContributeListBean{

        }

        private int status;
        private String streamUrl;
        /**
         * isFans is an int flag, reading 0 when never set.
         */
        private int isFans;
        private String nickname;
        private String headPortrait;
        private String liveHostUid;
        private String groupId;
        private int fansCount;
        /**
         * roomid is an int, while liveHostUid and groupId are Strings.
         */
        private int roomid;
        /**
         * A double, so a whole count comes back as, for example, 12.0, and fractional values are
         * kept as given.
         */
        private double scount;
        /**
         * Null until set; the getter hands back the stored list itself rather than a copy.
         */
        private List<ContributeListBean> contributeList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public int getIsFans() {
            return isFans;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
        }


        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getLiveHostUid() {
            return liveHostUid;
        }

        public void setLiveHostUid(String liveHostUid) {
            this.liveHostUid = liveHostUid;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public double getScount() {
            return scount;
        }

        public void setScount(double scount) {
            this.scount = scount;
        }

        public List<ContributeListBean> getContributeList() {
            return contributeList;
        }

        public void setContributeList(List<ContributeListBean> contributeList) {
            this.contributeList = contributeList;
        }
    }
}
