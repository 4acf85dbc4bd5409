/*
 * Holds a user's privacy settings response: a timestamp and a DataBean added on top of BaseData.
 * DataBean is a set of int switches and types, plus the userId they belong to. Nothing here checks
 * the values; the meaning of each int comes only from the trailing comments.
 */
package com.p.component_data.bean;

public class UserPrivacyBean extends BaseData {

    /**
     * timestamp sits beside data rather than inside it, so it can be read even when data is null.
     */
    private long timestamp;
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * For the switches whose comments give 0 as on and 1 as off, the sense is the reverse of a
     * usual boolean reading. Because ints default to 0, any such switch left unset reads as on.
     */
    public static class DataBean {
        private int charmSwitch;//魅力值开关 0=开 1=关
        private String userId;
        private int followSwitch;//关注开关 0=开 1=关
        private int followType;//关注类型 0 全部用户 1 仅关注的人
        private int messageSwitch;//私信开关 0=开 1=关
        private int messageType;//私信类型 0 全部用户 1 仅关注的人
        /**
         * listStealthType is the only type field here with a third value, 2; code that branches on
         * it must handle three cases, not two.
         */
        private int listStealthSwitch;//列表隐身状态: 0-1-
        private int listStealthType;//列表隐身类型:  0 全部用户 1 粉丝团, 2 贵族
        private int intoRoomStealthSwitch;//入房隐身状态: 0-1-
        /**
         * matchConnectSwitch, chatOrderSwitch and wealthSwitch have no value mapping stated in
         * this class, so do not assume they follow the 0=on scheme of the switches above.
         */
        private int matchConnectSwitch;//匹配连线开关
        private int chatOrderSwitch;//约语音开关
        private int wealthSwitch;//财富开关

        public int getWealthSwitch() {
            return wealthSwitch;
        }

        public void setWealthSwitch(int wealthSwitch) {
            this.wealthSwitch = wealthSwitch;
        }

        public int getCharmSwitch() {
            return charmSwitch;
        }

        public void setCharmSwitch(int charmSwitch) {
            this.charmSwitch = charmSwitch;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getFollowSwitch() {
            return followSwitch;
        }

        public void setFollowSwitch(int followSwitch) {
            this.followSwitch = followSwitch;
        }

        public int getFollowType() {
            return followType;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public int getMessageSwitch() {
            return messageSwitch;
        }

        public void setMessageSwitch(int messageSwitch) {
            this.messageSwitch = messageSwitch;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public int getListStealthSwitch() {
            return listStealthSwitch;
        }

        public void setListStealthSwitch(int listStealthSwitch) {
            this.listStealthSwitch = listStealthSwitch;
        }

        public int getListStealthType() {
            return listStealthType;
        }

        public void setListStealthType(int listStealthType) {
            this.listStealthType = listStealthType;
        }

        public int getIntoRoomStealthSwitch() {
            return intoRoomStealthSwitch;
        }

        public void setIntoRoomStealthSwitch(int intoRoomStealthSwitch) {
            this.intoRoomStealthSwitch = intoRoomStealthSwitch;
        }

        public int getMatchConnectSwitch() {
            return matchConnectSwitch;
        }

        public void setMatchConnectSwitch(int matchConnectSwitch) {
            this.matchConnectSwitch = matchConnectSwitch;
        }

        public int getChatOrderSwitch() {
            return chatOrderSwitch;
        }

        public void setChatOrderSwitch(int chatOrderSwitch) {
            this.chatOrderSwitch = chatOrderSwitch;
        }
    }
}
