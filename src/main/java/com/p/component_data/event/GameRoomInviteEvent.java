/*
 * Parcelable holder for a game room invitation: the inviter's profile fields, game identity, room
 * id, invite type and an extra mType string. Instances are rebuilt from a Parcel through CREATOR
 * and written back with writeToParcel. Because a Parcel carries no field names, these two methods
 * must handle all thirteen fields in the same order and with the same types. Every field has a
 * plain getter and setter, so a received object can be edited before it is passed on.
 */
package com.p.component_data.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏房间邀请
 */

public class GameRoomInviteEvent implements Parcelable {

    /**
     * random : 随机码
     * gameName : 游戏名称
     * gameId : 游戏Id
     * charmLevel : 魅力等级
     * nobleMedal : 贵族勋章
     * nickname : 昵称
     * wealthLevel : 财富等级
     * inviteType : 邀请类型
     * fansCount : 关注人数
     * headPortrait : 头像
     * userId : 用户Id
     * roomId : 房间Id
     */

    private String random;
    private String gameName;
    private String gameId;
    private int charmLevel;
    private String nobleMedal;
    private String nickname;
    private int wealthLevel;
    private int inviteType;
    private int fansCount;
    private String headPortrait;
    private String userId;
    private int roomId;
    /**
     * Written and read last in the parcel; its accessors are named getmType and setmType.
     */
    private String mType;


    /**
     * Reads strings with readString and ints with readInt, in exactly the order writeToParcel
     * writes them. A new field needs a matching read and write at the same position in both
     * methods; otherwise every later field is read from the wrong slot, for example an int read
     * where a string was written.
     */
    protected GameRoomInviteEvent(Parcel in) {
        random = in.readString();
        gameName = in.readString();
        gameId = in.readString();
        charmLevel = in.readInt();
        nobleMedal = in.readString();
        nickname = in.readString();
        wealthLevel = in.readInt();
        inviteType = in.readInt();
        fansCount = in.readInt();
        headPortrait = in.readString();
        userId = in.readString();
        roomId = in.readInt();
        mType = in.readString();
    }

    /**
     * Android uses this to recreate instances from a Parcel, such as one carried in an Intent or
     * Bundle; newArray only allocates an array of null slots.
     */
    public static final Creator<GameRoomInviteEvent> CREATOR = new Creator<GameRoomInviteEvent>() {
        @Override
        public GameRoomInviteEvent createFromParcel(Parcel in) {
            return new GameRoomInviteEvent(in);
        }

        @Override
        public GameRoomInviteEvent[] newArray(int size) {
            return new GameRoomInviteEvent[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored because each field is a String or an int written directly; a null string
     * survives the round trip, since writeString and readString preserve null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(random);
        dest.writeString(gameName);
        dest.writeString(gameId);
        dest.writeInt(charmLevel);
        dest.writeString(nobleMedal);
        dest.writeString(nickname);
        dest.writeInt(wealthLevel);
        dest.writeInt(inviteType);
        dest.writeInt(fansCount);
        dest.writeString(headPortrait);
        dest.writeString(userId);
        dest.writeInt(roomId);
        dest.writeString(mType);
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
