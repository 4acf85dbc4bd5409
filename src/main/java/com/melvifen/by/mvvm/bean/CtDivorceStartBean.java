/*
 * Holds a match-start response: a random string, a type string and a nested match record. The
 * nested record is Parcelable: its Parcel constructor and writeToParcel read and write fields in
 * one fixed order that differs from declaration order. Both must stay in step for a parcel round
 * trip to restore each field.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the nested DivorceMatchDtoBean is Parcelable; this outer holder is not.
 */
public class CtDivorceStartBean {

    private String random;
    private DivorceMatchDtoBean divorceMatchDto;
    /**
     * Exposed as getMType and setMType.
     */
    private String mType;


    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public DivorceMatchDtoBean getDivorceMatchDto() {
        return divorceMatchDto;
    }

    public void setDivorceMatchDto(DivorceMatchDtoBean divorceMatchDto) {
        this.divorceMatchDto = divorceMatchDto;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its only declared constructor
     * reads a Parcel, so code outside the package and subclasses obtain instances through CREATOR.
     */
    public static class DivorceMatchDtoBean implements Parcelable {

        private String acceptHeadPortrait;
        private String acceptNickname;
        private String acceptUserId;
        /**
         * Time values are longs and are passed through without conversion; endTimeTtl alone is an
         * int.
         */
        private long agreedTime;
        private long endTime;
        private String headPortrait;
        private String nickname;
        private long recordId;
        private long startTime;
        private int status;
        private String steamId;
        private long stopTime;
        private String userId;
        private String uuid;
        private boolean acceptUserIsOpen;
        private boolean userIsOpen;
        private int acceptUserSendGiftCount;
        private int userSendGiftCount;
        private int endTimeTtl;

        private int roomId;
        /**
         * isFriend is exposed through isFriend() and setFriend.
         */
        private boolean isFriend;
        private int isPublic;
        private int isAcceptPublic;

        /**
         * Reads must follow writeToParcel's sequence exactly: the byte for acceptUserIsOpen comes
         * fourth, between acceptUserId and acceptUserSendGiftCount. A new field has to go at the
         * same position in both methods, or every later value is read from the wrong offset.
         */
        protected DivorceMatchDtoBean(Parcel in) {
            acceptHeadPortrait = in.readString();
            acceptNickname = in.readString();
            acceptUserId = in.readString();
            // Booleans travel as one byte; any nonzero byte reads as true.
            acceptUserIsOpen = in.readByte() != 0;
            acceptUserSendGiftCount = in.readInt();
            agreedTime = in.readLong();
            endTime = in.readLong();
            headPortrait = in.readString();
            nickname = in.readString();
            recordId = in.readLong();
            startTime = in.readLong();
            status = in.readInt();
            steamId = in.readString();
            stopTime = in.readLong();
            userId = in.readString();
            userIsOpen = in.readByte() != 0;
            userSendGiftCount = in.readInt();
            uuid = in.readString();
            // The four fields declared last are also written and read last, in the same order.
            endTimeTtl = in.readInt();
            roomId = in.readInt();
            isFriend = in.readByte() != 0;
            isPublic = in.readInt();
            isAcceptPublic = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(acceptHeadPortrait);
            dest.writeString(acceptNickname);
            dest.writeString(acceptUserId);
            // Encodes the boolean as 1 or 0, matching the nonzero test on read.
            dest.writeByte((byte) (acceptUserIsOpen ? 1 : 0));
            dest.writeInt(acceptUserSendGiftCount);
            dest.writeLong(agreedTime);
            dest.writeLong(endTime);
            dest.writeString(headPortrait);
            dest.writeString(nickname);
            dest.writeLong(recordId);
            dest.writeLong(startTime);
            dest.writeInt(status);
            dest.writeString(steamId);
            dest.writeLong(stopTime);
            dest.writeString(userId);
            dest.writeByte((byte) (userIsOpen ? 1 : 0));
            dest.writeInt(userSendGiftCount);
            dest.writeString(uuid);
            dest.writeInt(endTimeTtl);
            dest.writeInt(roomId);
            // isFriend is written as a byte, like the other booleans.
            dest.writeByte((byte) (isFriend ? 1 : 0));
            dest.writeInt(isPublic);
            dest.writeInt(isAcceptPublic);
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public int getIsAcceptPublic() {
            return isAcceptPublic;
        }

        public void setIsAcceptPublic(int isAcceptPublic) {
            this.isAcceptPublic = isAcceptPublic;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getEndTimeTtl() {
            return endTimeTtl;
        }

        public void setEndTimeTtl(int endTimeTtl) {
            this.endTimeTtl = endTimeTtl;
        }

        public String getAcceptHeadPortrait() {
            return acceptHeadPortrait;
        }

        public void setAcceptHeadPortrait(String acceptHeadPortrait) {
            this.acceptHeadPortrait = acceptHeadPortrait;
        }

        public String getAcceptNickname() {
            return acceptNickname;
        }

        public void setAcceptNickname(String acceptNickname) {
            this.acceptNickname = acceptNickname;
        }

        public String getAcceptUserId() {
            return acceptUserId;
        }

        public void setAcceptUserId(String acceptUserId) {
            this.acceptUserId = acceptUserId;
        }

        public long getAgreedTime() {
            return agreedTime;
        }

        public void setAgreedTime(long agreedTime) {
            this.agreedTime = agreedTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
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

        public String getSteamId() {
            return steamId;
        }

        public void setSteamId(String steamId) {
            this.steamId = steamId;
        }

        public long getStopTime() {
            return stopTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public boolean isAcceptUserIsOpen() {
            return acceptUserIsOpen;
        }

        public void setAcceptUserIsOpen(boolean acceptUserIsOpen) {
            this.acceptUserIsOpen = acceptUserIsOpen;
        }

        public boolean isUserIsOpen() {
            return userIsOpen;
        }

        public void setUserIsOpen(boolean userIsOpen) {
            this.userIsOpen = userIsOpen;
        }

        public int getAcceptUserSendGiftCount() {
            return acceptUserSendGiftCount;
        }

        public void setAcceptUserSendGiftCount(int acceptUserSendGiftCount) {
            this.acceptUserSendGiftCount = acceptUserSendGiftCount;
        }

        public int getUserSendGiftCount() {
            return userSendGiftCount;
        }

        public void setUserSendGiftCount(int userSendGiftCount) {
            this.userSendGiftCount = userSendGiftCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this public static field named CREATOR. createFromParcel delegates to
         * the Parcel constructor, and newArray returns an array of nulls.
         */
        public static final Creator<DivorceMatchDtoBean> CREATOR = new Creator<DivorceMatchDtoBean>() {
            @Override
            public DivorceMatchDtoBean createFromParcel(Parcel source) {
                return new DivorceMatchDtoBean(source);
            }

            @Override
            public DivorceMatchDtoBean[] newArray(int size) {
                return new DivorceMatchDtoBean[size];
            }
        };
    }
}
