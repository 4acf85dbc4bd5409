/*
 * Carries one user's privacy and notification settings: a status string, a long timestamp and a
 * nested DataBean of integer settings, on top of BaseData. Values go in through the setters and
 * come out through the getters unchanged, and nothing here checks ranges or links between fields.
 * Callers reach a setting in two steps, getData() and then a DataBean getter, so setData() must
 * have run before any setting can be read.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class GetUserPrivacyBean extends BaseData {

    /**
     * Kept as a String, so callers compare its text rather than a number; it is null until
     * setSysStatus runs.
     */
    private String sysStatus;
    /**
     * A primitive long, so an unset timestamp reads as 0 rather than null.
     */
    private long timestamp;
    /**
     * Null until setData is called, so getData() is the value to check before reading any privacy
     * setting.
     */
    private DataBean data;

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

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
     * Static nested class, so it can be created without an enclosing GetUserPrivacyBean and holds
     * no reference to one.
     */
    public static class DataBean {

        private String userId;
        /**
         * Every setting from here down is a plain int instead of a boolean, so any integer is
         * accepted and an unset field reads as 0; callers decide which values count as on.
         */
        private int personalizedPush;
        private int followSwitch;
        private int followType;
        private int messageSwitch;
        private int messageType;
        private int isMessageSwitch;
        private int listStealthSwitch;
        private int listStealthType;
        private int intoRoomStealthSwitch;
        private int matchConnectSwitch;
        private int gameInviteSwitch;
        private int socialContactSwitch;
        /**
         * blacklistCount and blackLimitNum are two separate ints with separate accessors; nothing
         * in this class compares them or keeps one in step with the other.
         */
        private int blacklistCount;
        private int messageAdviceSwitch;
        private int messageAdviceShakeSwitch;
        private int blackLimitNum;

        public int getPersonalizedPush() {
            return personalizedPush;
        }

        public void setPersonalizedPush(int personalizedPush) {
            this.personalizedPush = personalizedPush;
        }

        /**
         * This pair follows the field name isMessageSwitch, which is a different field from
         * messageSwitch; each is stored and returned on its own, and setting one leaves the other
         * unchanged.
         */
        public int getIsMessageSwitch() {
            return isMessageSwitch;
        }

        public void setIsMessageSwitch(int isMessageSwitch) {
            this.isMessageSwitch = isMessageSwitch;
        }



        /**
         * userId is the only String inside DataBean, so it is null until set, while every int
         * setting defaults to 0.
         */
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

        public int getGameInviteSwitch() {
            return gameInviteSwitch;
        }

        public void setGameInviteSwitch(int gameInviteSwitch) {
            this.gameInviteSwitch = gameInviteSwitch;
        }

        public int getSocialContactSwitch() {
            return socialContactSwitch;
        }

        public void setSocialContactSwitch(int socialContactSwitch) {
            this.socialContactSwitch = socialContactSwitch;
        }

        public int getBlacklistCount() {
            return blacklistCount;
        }

        public void setBlacklistCount(int blacklistCount) {
            this.blacklistCount = blacklistCount;
        }

        public int getBlackLimitNum() {
            return blackLimitNum;
        }

        public void setBlackLimitNum(int blackLimitNum) {
            this.blackLimitNum = blackLimitNum;
        }

        public int getMessageAdviceSwitch() {
            return messageAdviceSwitch;
        }

        public void setMessageAdviceSwitch(int messageAdviceSwitch) {
            this.messageAdviceSwitch = messageAdviceSwitch;
        }

        public int getMessageAdviceShakeSwitch() {
            return messageAdviceShakeSwitch;
        }

        public void setMessageAdviceShakeSwitch(int messageAdviceShakeSwitch) {
            this.messageAdviceShakeSwitch = messageAdviceShakeSwitch;
        }
    }
}
