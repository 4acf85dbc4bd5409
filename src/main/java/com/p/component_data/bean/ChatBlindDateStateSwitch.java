/*
 * Describes one update of a blind-date session in a room as a Serializable tree. The top level
 * carries a type code, a room id, a type string, a close time, a single choose result and a
 * DataBean. DataBean in turn holds the host list, the audience entries and a list of choose
 * results. Every class here is a plain holder with no logic, linked only through the fields that
 * hold the others. Java serialization walks the whole tree, so every object reachable from it must
 * itself be Serializable.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

public class ChatBlindDateStateSwitch implements Serializable {

    /**
     * The nested payload; it stays null until set, since nothing here creates it.
     */
    private DataBean data;
    /**
     * Separate from DataBean.newBlindDateType; the two codes are stored independently, and nothing
     * here keeps them equal.
     */
    private int blindDateType;
    private int roomId;
    private String mType;
    /**
     * A single result at the top level, in addition to the list in
     * DataBean.appChatBlindDateChooseResultDtoList; either can be set or left null on its own.
     */
    private BlindDateChooseResult blindDateChooseResult;
    /**
     * closeTime appears three times: here, in BlindDateChooseResult and in DataBean. Each is an
     * independent int that defaults to 0, so read the one the sender actually filled.
     */
    private int closeTime;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getBlindDateType() {
        return blindDateType;
    }

    public void setBlindDateType(int blindDateType) {
        this.blindDateType = blindDateType;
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

    public BlindDateChooseResult getBlindDateChooseResult() {
        return blindDateChooseResult;
    }

    public void setBlindDateChooseResult(BlindDateChooseResult blindDateChooseResult) {
        this.blindDateChooseResult = blindDateChooseResult;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * A richer form of DataBean.AppChatBlindDateChooseResultDtoList. It has the same eight fields
     * and adds closeTime, animationTime, two microphone numbers and level. Being static, it can be
     * built and serialized without an outer instance.
     */
    public static class BlindDateChooseResult implements Serializable {
        private String animation;
        /**
         * The be-prefixed fields hold a second user's portrait, nickname and id alongside the
         * unprefixed set below, so fill the two sets as matching pairs.
         */
        private String beHeadPortrait;
        private String beNickName;
        private String beUserId;
        private String headPortrait;
        private String nickName;
        private int score;
        private String userId;
        private int closeTime;
        /**
         * animationTime and closeTime are plain ints, and this class fixes no unit or range for
         * them.
         */
        private int animationTime;
        /**
         * beMicrophoneNum and microphoneNum are ints with no range check; 0 is also their value
         * when unset, so a real 0 cannot be told apart from a missing one.
         */
        private int beMicrophoneNum;
        private int microphoneNum;
        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAnimation() {
            return animation;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public String getBeHeadPortrait() {
            return beHeadPortrait;
        }

        public void setBeHeadPortrait(String beHeadPortrait) {
            this.beHeadPortrait = beHeadPortrait;
        }

        public String getBeNickName() {
            return beNickName;
        }

        public void setBeNickName(String beNickName) {
            this.beNickName = beNickName;
        }

        public String getBeUserId() {
            return beUserId;
        }

        public void setBeUserId(String beUserId) {
            this.beUserId = beUserId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(int closeTime) {
            this.closeTime = closeTime;
        }

        public int getAnimationTime() {
            return animationTime;
        }

        public void setAnimationTime(int animationTime) {
            this.animationTime = animationTime;
        }

        public int getBeMicrophoneNum() {
            return beMicrophoneNum;
        }

        public void setBeMicrophoneNum(int beMicrophoneNum) {
            this.beMicrophoneNum = beMicrophoneNum;
        }

        public int getMicrophoneNum() {
            return microphoneNum;
        }

        public void setMicrophoneNum(int microphoneNum) {
            this.microphoneNum = microphoneNum;
        }
    }

    /**
     * The list part of the update. Each list is null until set, so check for null before
     * iterating; here an empty list and null are different states.
     */
    public static class DataBean implements Serializable {

        private int newBlindDateType;
        private int closeTime;
        /**
         * A String of its own, separate from the animation strings that the result classes carry.
         */
        private String smallAnimation;
        /**
         * Java serialization of a DataBean with this list set succeeds only if the list and each
         * MicroInfo in it are Serializable; otherwise it throws NotSerializableException.
         */
        private List<MicroInfo> chatHosts;
        private List<AppChatBlindDateAudienceDtoListBean> appChatBlindDateAudienceDtoList;
        private List<AppChatBlindDateChooseResultDtoList> appChatBlindDateChooseResultDtoList;

        public int getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(int closeTime) {
            this.closeTime = closeTime;
        }

        public String getSmallAnimation() {
            return smallAnimation;
        }

        public void setSmallAnimation(String smallAnimation) {
            this.smallAnimation = smallAnimation;
        }

        public List<MicroInfo> getChatHosts() {
            return chatHosts;
        }

        public void setChatHosts(List<MicroInfo> chatHosts) {
            this.chatHosts = chatHosts;
        }


        public int getNewBlindDateType() {
            return newBlindDateType;
        }

        public void setNewBlindDateType(int newBlindDateType) {
            this.newBlindDateType = newBlindDateType;
        }

        public List<AppChatBlindDateAudienceDtoListBean> getAppChatBlindDateAudienceDtoList() {
            return appChatBlindDateAudienceDtoList;
        }

        public void setAppChatBlindDateAudienceDtoList(List<AppChatBlindDateAudienceDtoListBean> appChatBlindDateAudienceDtoList) {
            this.appChatBlindDateAudienceDtoList = appChatBlindDateAudienceDtoList;
        }

        public List<AppChatBlindDateChooseResultDtoList> getAppChatBlindDateChooseResultDtoList() {
            return appChatBlindDateChooseResultDtoList;
        }

        public void setAppChatBlindDateChooseResultDtoList(List<AppChatBlindDateChooseResultDtoList> appChatBlindDateChooseResultDtoList) {
            this.appChatBlindDateChooseResultDtoList = appChatBlindDateChooseResultDtoList;
        }

        /**
         * One audience entry, static and Serializable like the classes around it.
         */
        public static class AppChatBlindDateAudienceDtoListBean implements Serializable {

            /**
             * gender is a boxed Integer, so it can be null, and unboxing a null into an int throws
             * NullPointerException; the other numbers are primitives that default to 0.
             */
            private Integer gender;
            private String headPortrait;
            private String nickName;
            private String userId;
            /**
             * The field is named isSelectLike, but its accessors are isSelectLike() and
             * setSelectLike(boolean), the JavaBean form for a boolean property named selectLike;
             * it defaults to false.
             */
            private boolean isSelectLike;
            /**
             * An int that is 0 when unset, so a zero score and a missing score look the same.
             */
            private int giftScore;

            public Integer getGender() {
                return gender;
            }

            public void setGender(Integer gender) {
                this.gender = gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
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

            public int getGiftScore() {
                return giftScore;
            }

            public void setGiftScore(int giftScore) {
                this.giftScore = giftScore;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public boolean isSelectLike() {
                return isSelectLike;
            }

            public void setSelectLike(boolean selectLike) {
                isSelectLike = selectLike;
            }
        }

        /**
         * Has the same eight fields as BlindDateChooseResult but none of its timing, microphone or
         * level fields. Despite the name it is a single element, and DataBean holds a List of
         * them.
         */
        public static class AppChatBlindDateChooseResultDtoList implements Serializable {

            private String animation;
            /**
             * The be-prefixed fields hold a second user's portrait, nickname and id beside the
             * unprefixed set.
             */
            private String beHeadPortrait;
            private String beNickName;
            private String beUserId;
            private String headPortrait;
            private String nickName;
            private int score;
            private String userId;

            public String getAnimation() {
                return animation;
            }

            public void setAnimation(String animation) {
                this.animation = animation;
            }

            public String getBeHeadPortrait() {
                return beHeadPortrait;
            }

            public void setBeHeadPortrait(String beHeadPortrait) {
                this.beHeadPortrait = beHeadPortrait;
            }

            public String getBeNickName() {
                return beNickName;
            }

            public void setBeNickName(String beNickName) {
                this.beNickName = beNickName;
            }

            public String getBeUserId() {
                return beUserId;
            }

            public void setBeUserId(String beUserId) {
                this.beUserId = beUserId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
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
