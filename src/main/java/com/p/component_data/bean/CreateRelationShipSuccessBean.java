/*
 * Stores the data of one created relationship: its name, both users' ids, nicknames and portraits,
 * an int type, a room id, a message type and a String named random. Each field has a plain getter
 * and setter, and nothing is checked or derived. User ids are Strings while roomId is an int, so
 * an unset id reads null and an unset room reads 0.
 */
package com.p.component_data.bean;

public class CreateRelationShipSuccessBean {

    //关系名称
    private String relationshipName;
    /**
     * Stored exactly as given; this class neither generates nor checks it.
     */
    private String random;
    private String receiveUserId;
    private String receiveHeadPortrait;
    private String nickname;
    /**
     * type is an int kept separate from the String mType; setting one leaves the other as it was.
     */
    private int type;
    private String headPortrait;
    /**
     * userId, nickname and headPortrait carry no receive prefix, and the receive-prefixed trio is
     * set separately; nothing links the two sets.
     */
    private String userId;
    private String receiveNickname;
    private int roomId;
    private String mType;

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveHeadPortrait() {
        return receiveHeadPortrait;
    }

    public void setReceiveHeadPortrait(String receiveHeadPortrait) {
        this.receiveHeadPortrait = receiveHeadPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getReceiveNickname() {
        return receiveNickname;
    }

    public void setReceiveNickname(String receiveNickname) {
        this.receiveNickname = receiveNickname;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Uses the getMType/setMType spelling, matching ChatShowRoomGiftBean rather than
     * ChatShowAllGiftBean.
     */
    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
