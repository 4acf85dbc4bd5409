/*
 * Holds a guild's detail record. The outer object adds a status string and a numeric timestamp to
 * what BaseData carries, and wraps one DataBean. That DataBean holds the guild's own fields plus a
 * list of ClientComplainerDtoListBean entries. Every type here is a plain holder: each getter
 * returns what the matching setter last stored, so calls need no particular order. getGuildName is
 * the one getter that substitutes a value for null; every other unset reference field reads as
 * null.
 */
package com.p.component_data.bean;

import java.util.List;

public class GuildDetailBean  extends BaseData {

    private String sysStatus;
    /**
     * timestamp is a primitive long, so an instance whose setter never ran reports 0, and callers
     * cannot tell an unset value from a real zero.
     */
    private long timestamp;
    /**
     * Null until setData runs, so a chain such as getData().getGuildName() needs a null check on
     * getData() first. The empty-string fallback in getGuildName covers only a missing name, not a
     * missing DataBean.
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
     * Guild-level values nested under the outer status and timestamp. Reference fields start as
     * null and isGuildMember starts at 0 until their setters run.
     */
    public static class DataBean {

        /**
         * userId, firmId, firmName and refundApplyInfo are typed Object, so whatever was stored
         * comes back untyped. Callers must check its runtime type before casting, since nothing
         * here fixes its shape.
         */
        private Object userId;
        private String guildName;
        private String showUserId;
        private String guildIntroduction;
        private String guildCover;
        private String personInChargeName;
        private String personInCharge;
        private Object firmId;
        private Object firmName;
        private Object refundApplyInfo;
        /**
         * An int flag rather than a boolean, reading 0 when never set.
         */
        private int isGuildMember;
        /**
         * Null until set. The getter returns the stored list itself, so any change a caller makes
         * to it is seen by every other holder of this DataBean.
         */
        private List<ClientComplainerDtoListBean> clientComplainerDtoList;

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getGuildName() {
            // Returns "" instead of null, so a result can be measured or shown without a null
            // check. For example, an unset name gives length() of 0 rather than a
            // NullPointerException.
            return guildName == null ? "" : guildName;
        }

        public void setGuildName(String guildName) {
            this.guildName = guildName;
        }

        public String getShowUserId() {
            return showUserId;
        }

        public void setShowUserId(String showUserId) {
            this.showUserId = showUserId;
        }

        public String getGuildIntroduction() {
            return guildIntroduction;
        }

        public void setGuildIntroduction(String guildIntroduction) {
            this.guildIntroduction = guildIntroduction;
        }

        public String getGuildCover() {
            return guildCover;
        }

        public void setGuildCover(String guildCover) {
            this.guildCover = guildCover;
        }

        public String getPersonInChargeName() {
            return personInChargeName;
        }

        public void setPersonInChargeName(String personInChargeName) {
            this.personInChargeName = personInChargeName;
        }

        public String getPersonInCharge() {
            return personInCharge;
        }

        public void setPersonInCharge(String personInCharge) {
            this.personInCharge = personInCharge;
        }

        public Object getFirmId() {
            return firmId;
        }

        public void setFirmId(Object firmId) {
            this.firmId = firmId;
        }

        public Object getFirmName() {
            return firmName;
        }

        public void setFirmName(Object firmName) {
            this.firmName = firmName;
        }

        public Object getRefundApplyInfo() {
            return refundApplyInfo;
        }

        public void setRefundApplyInfo(Object refundApplyInfo) {
            this.refundApplyInfo = refundApplyInfo;
        }

        public int getIsGuildMember() {
            return isGuildMember;
        }

        public void setIsGuildMember(int isGuildMember) {
            this.isGuildMember = isGuildMember;
        }

        public List<ClientComplainerDtoListBean> getClientComplainerDtoList() {
            return clientComplainerDtoList;
        }

        public void setClientComplainerDtoList(List<ClientComplainerDtoListBean> clientComplainerDtoList) {
            this.clientComplainerDtoList = clientComplainerDtoList;
        }

        /**
         * One entry of the complainer list, with every field stored as a String, including id and
         * userId. The outer DataBean, by contrast, stores its userId as an Object.
         */
        public static class ClientComplainerDtoListBean {

            private String id;
            private String userId;
            private String clientComplainerId;
            private String headPortrait;
            private String showUserId;
            private String nickname;
            private String autograph;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getClientComplainerId() {
                return clientComplainerId;
            }

            public void setClientComplainerId(String clientComplainerId) {
                this.clientComplainerId = clientComplainerId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getShowUserId() {
                return showUserId;
            }

            public void setShowUserId(String showUserId) {
                this.showUserId = showUserId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAutograph() {
                return autograph;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }
        }
    }
}
