/*
 * Holds the data about a PK between two rooms. An outer envelope carries a room id and a message
 * type string, and a nested ConnectMicPkBean carries the state of both sides. In the nested bean,
 * plain fields describe the local room and opponent-prefixed fields describe the other room.
 * Apply-prefixed fields hold their own cover, theme, score and stream id. Each side's gift senders
 * sit in a List of BossListBean. All three classes only get and set values with no logic, and all
 * implement Serializable so the whole object graph can be passed as one value.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one message: data carries the PK state, while roomId and mType sit at the top level
 * beside it. This roomId is independent of data's own roomId, and nothing in this class keeps the
 * two in step.
 */
public class StartRadioStationApplyForPkBean implements Serializable {

    /**
     * applyRoomCover : string
     * applyRoomTheme : string
     * applyStreamId : string
     * duration : 0
     * endTime : 0
     * hostHeadPortrait : string
     * hostUserId : string
     * opponentHostHeadPortrait : string
     * opponentHostUserId : string
     * opponentRoomId : 0
     * opponentSeatFrameUrl : string
     * punishmentDuration : 0
     * radioStationType : 0
     * roomCover : string
     * roomId : 0
     * roomTheme : string
     * score : 0
     * seatFrameUrl : string
     * showOpponentRoomId : 0
     * showRoomId : string
     * startTime : 0
     * status : 0
     * streamId : string
     * systemTime : 0
     */

    private ConnectMicPkBean data;
    private int roomId;
    /**
     * mType is exposed through two accessor pairs, getMType/setMType and getmType/setmType. Both
     * pairs read and write this one field, so a value set through either name is seen through the
     * other.
     */
    private String mType;

    public ConnectMicPkBean getData() {
        return data;
    }

    public void setData(ConnectMicPkBean data) {
        this.data = data;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    /**
     * Second spelling of the mType accessors; same field as getMType and setMType.
     */
    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    /**
     * Flat snapshot of both rooms in the PK. Field names pair up by side: roomId and
     * opponentRoomId, hostUserId and opponentHostUserId, seatFrameUrl and opponentSeatFrameUrl,
     * winningStreakNumber and opponentWinningStreakNumber, list and opponentList. No method here
     * derives one side from the other, so whoever fills the bean sets each side separately.
     */
    public static class ConnectMicPkBean implements Serializable {


        /**
         * applyRoomCover, applyRoomTheme and applyStreamId sit beside roomCover, roomTheme and
         * streamId but are stored separately, and nothing copies one set into the other.
         */
        private String applyRoomCover;
        private String applyRoomTheme;
        /**
         * applyScore is an int held apart from score, and no value here is computed from the
         * other.
         */
        private int applyScore;
        private String applyStreamId;
        private int duration;
        /**
         * Times are long while duration and punishmentDuration are int. This class fixes no unit
         * for any of them and does no arithmetic on them.
         */
        private long endTime;
        private String hostHeadPortrait;
        private String hostNickname;
        private String hostUserId;
        private String opponentHostHeadPortrait;
        private String opponentHostNickname;
        private String opponentHostUserId;
        /**
         * roomId, opponentRoomId and showOpponentRoomId are int, while showRoomId is a String, so
         * the two sides' shown ids have different types; convert one before comparing them.
         */
        private int opponentRoomId;
        private String opponentSeatFrameUrl;
        private int opponentSeatFrameUrlVersionType; //座驾类型 根据類型顯示動圖還是gif
        /**
         * The two streak counts are plain stored ints; nothing here updates them from status or
         * score.
         */
        private int opponentWinningStreakNumber; //对方连胜PK数
        private int punishmentDuration;
        private int radioStationType;
        private String roomCover;
        private int roomId;
        private String roomTheme;
        private int score;
        private String seatFrameUrl;
        private int seatFrameUrlVersionType;
        private int showOpponentRoomId;
        private String showRoomId;
        private long startTime;
        /**
         * Only the four codes in the trailing comment are named. The setter does no range check,
         * so any other int is stored as given.
         */
        private int status; // 0 ：未开始 1:PK中 2:惩罚中 3:结束
        private String streamId;
        /**
         * A freshly built instance holds 0 here, not the -1 noted in the trailing comment, so 0
         * and -1 are different states to a reader.
         */
        private long systemTime;//对方的：-1
        private int winningStreakNumber; //己方连胜PK数
        /**
         * Both lists start null and stay null until set. The getters return the stored reference
         * itself, so callers must check for null, and changes made through a returned list land in
         * this bean.
         */
        private List<BossListBean> list;
        private List<BossListBean> opponentList;
        /**
         * type is a separate field from radioStationType and from the outer mType. This class has
         * no mapping between the three.
         */
        private int type;
        /**
         * Result-specific cover and theme pairs kept next to roomCover and roomTheme. This class
         * never chooses between them by status or score; that choice is left to the reader of the
         * bean.
         */
        private String victoryCover;
        private String failureCover;
        private String victoryTheme;
        private String failureTheme;


        public String getApplyRoomCover() {
            return applyRoomCover;
        }

        public void setApplyRoomCover(String applyRoomCover) {
            this.applyRoomCover = applyRoomCover;
        }

        public String getApplyRoomTheme() {
            return applyRoomTheme;
        }

        public void setApplyRoomTheme(String applyRoomTheme) {
            this.applyRoomTheme = applyRoomTheme;
        }

        public String getApplyStreamId() {
            return applyStreamId;
        }

        public void setApplyStreamId(String applyStreamId) {
            this.applyStreamId = applyStreamId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getHostHeadPortrait() {
            return hostHeadPortrait;
        }

        public void setHostHeadPortrait(String hostHeadPortrait) {
            this.hostHeadPortrait = hostHeadPortrait;
        }

        public String getHostNickname() {
            return hostNickname;
        }

        public void setHostNickname(String hostNickname) {
            this.hostNickname = hostNickname;
        }

        public String getHostUserId() {
            return hostUserId;
        }

        public void setHostUserId(String hostUserId) {
            this.hostUserId = hostUserId;
        }

        public String getOpponentHostHeadPortrait() {
            return opponentHostHeadPortrait;
        }

        public void setOpponentHostHeadPortrait(String opponentHostHeadPortrait) {
            this.opponentHostHeadPortrait = opponentHostHeadPortrait;
        }

        public String getOpponentHostNickname() {
            return opponentHostNickname;
        }

        public void setOpponentHostNickname(String opponentHostNickname) {
            this.opponentHostNickname = opponentHostNickname;
        }

        public String getOpponentHostUserId() {
            return opponentHostUserId;
        }

        public void setOpponentHostUserId(String opponentHostUserId) {
            this.opponentHostUserId = opponentHostUserId;
        }

        public int getOpponentRoomId() {
            return opponentRoomId;
        }

        public void setOpponentRoomId(int opponentRoomId) {
            this.opponentRoomId = opponentRoomId;
        }

        public String getOpponentSeatFrameUrl() {
            return opponentSeatFrameUrl;
        }

        public void setOpponentSeatFrameUrl(String opponentSeatFrameUrl) {
            this.opponentSeatFrameUrl = opponentSeatFrameUrl;
        }

        public int getOpponentSeatFrameUrlVersionType() {
            return opponentSeatFrameUrlVersionType;
        }

        public void setOpponentSeatFrameUrlVersionType(int opponentSeatFrameUrlVersionType) {
            this.opponentSeatFrameUrlVersionType = opponentSeatFrameUrlVersionType;
        }

        public int getOpponentWinningStreakNumber() {
            return opponentWinningStreakNumber;
        }

        public void setOpponentWinningStreakNumber(int opponentWinningStreakNumber) {
            this.opponentWinningStreakNumber = opponentWinningStreakNumber;
        }

        public int getPunishmentDuration() {
            return punishmentDuration;
        }

        public void setPunishmentDuration(int punishmentDuration) {
            this.punishmentDuration = punishmentDuration;
        }

        public int getRadioStationType() {
            return radioStationType;
        }

        public void setRadioStationType(int radioStationType) {
            this.radioStationType = radioStationType;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public void setRoomCover(String roomCover) {
            this.roomCover = roomCover;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getRoomTheme() {
            return roomTheme;
        }

        public void setRoomTheme(String roomTheme) {
            this.roomTheme = roomTheme;
        }

        public int getApplyScore() {
            return applyScore;
        }

        public void setApplyScore(int applyScore) {
            this.applyScore = applyScore;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getSeatFrameUrl() {
            return seatFrameUrl;
        }

        public void setSeatFrameUrl(String seatFrameUrl) {
            this.seatFrameUrl = seatFrameUrl;
        }

        public int getSeatFrameUrlVersionType() {
            return seatFrameUrlVersionType;
        }

        public void setSeatFrameUrlVersionType(int seatFrameUrlVersionType) {
            this.seatFrameUrlVersionType = seatFrameUrlVersionType;
        }

        public int getShowOpponentRoomId() {
            return showOpponentRoomId;
        }

        public void setShowOpponentRoomId(int showOpponentRoomId) {
            this.showOpponentRoomId = showOpponentRoomId;
        }

        public String getShowRoomId() {
            return showRoomId;
        }

        public void setShowRoomId(String showRoomId) {
            this.showRoomId = showRoomId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStreamId() {
            return streamId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public int getWinningStreakNumber() {
            return winningStreakNumber;
        }

        public void setWinningStreakNumber(int winningStreakNumber) {
            this.winningStreakNumber = winningStreakNumber;
        }

        public List<BossListBean> getList() {
            return list;
        }

        public void setList(List<BossListBean> list) {
            this.list = list;
        }

        public List<BossListBean> getOpponentList() {
            return opponentList;
        }

        public void setOpponentList(List<BossListBean> opponentList) {
            this.opponentList = opponentList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVictoryCover() {
            return victoryCover;
        }

        public void setVictoryCover(String victoryCover) {
            this.victoryCover = victoryCover;
        }

        public String getFailureCover() {
            return failureCover;
        }

        public void setFailureCover(String failureCover) {
            this.failureCover = failureCover;
        }

        public String getVictoryTheme() {
            return victoryTheme;
        }

        public void setVictoryTheme(String victoryTheme) {
            this.victoryTheme = victoryTheme;
        }

        public String getFailureTheme() {
            return failureTheme;
        }

        public void setFailureTheme(String failureTheme) {
            this.failureTheme = failureTheme;
        }


        /**
         * One entry of list or opponentList: a user id, nickname, head portrait, level and gift
         * score. It implements Serializable because it is reached from the serialized outer bean
         * through those lists, and serializing a list also needs the List implementation itself to
         * be serializable. The ints default to 0 and the strings to null, so a partly filled entry
         * shows zeros and nulls.
         */
        public static class BossListBean implements Serializable {
            /**
             * giftScore : 0
             * headPortrait : string
             * level : 0
             * nickName : string
             * userId : string
             */


            private int giftScore;
            private String headPortrait;
            private int level;
            private String nickName;
            private String userId;

            public int getGiftScore() {
                return giftScore;
            }

            public void setGiftScore(int giftScore) {
                this.giftScore = giftScore;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
