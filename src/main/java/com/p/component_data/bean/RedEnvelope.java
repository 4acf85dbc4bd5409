/*
 * Describes a red envelope handed out in a room: its id, name and count, the sender's id, gender,
 * avatar and nickname, the room id, and the message type name. The sample mType redEnvelope is the
 * name of a MsgType constant. Fields are stored as given, with no checks.
 */
package com.p.component_data.bean;

public class RedEnvelope {


    /**
     * RedEnvelopeId : 37809023645302814680576
     * RedEnvelopeName : rr
     * RedEnvelopeNumber : 1
     * mType : redEnvelope
     * sendUserGender : 1
     * roomId : 192
     */

    private String RedEnvelopeId;
    private String RedEnvelopeName;
    private int RedEnvelopeNumber;
    private String mType;
    private String sendUserId;
    private int sendUserGender;
    private String sendUserHeadPortrait;
    private String sendUserNickname;
    private int roomId;

    public int getRedEnvelopeNumber() {
        return RedEnvelopeNumber;
    }

    public void setRedEnvelopeNumber(int redEnvelopeNumber) {
        // Field and parameter differ only by the capital R, so the bare name refers to the field.
        RedEnvelopeNumber = redEnvelopeNumber;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getRedEnvelopeName() {
        return RedEnvelopeName;
    }

    public void setRedEnvelopeName(String redEnvelopeName) {
        RedEnvelopeName = redEnvelopeName;
    }

    public int getSendUserGender() {
        return sendUserGender;
    }

    public void setSendUserGender(int sendUserGender) {
        this.sendUserGender = sendUserGender;
    }

    public String getSendUserHeadPortrait() {
        return sendUserHeadPortrait;
    }

    public void setSendUserHeadPortrait(String sendUserHeadPortrait) {
        this.sendUserHeadPortrait = sendUserHeadPortrait;
    }

    public String getSendUserNickname() {
        return sendUserNickname;
    }

    public void setSendUserNickname(String sendUserNickname) {
        this.sendUserNickname = sendUserNickname;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Returned as a String because ids like the sample's 23-digit value exceed the 19-digit range
     * of long.
     */
    public String getRedEnvelopeId() {
        return RedEnvelopeId;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself.
     */
    public void setRedEnvelopeId(String RedEnvelopeId) {
        this.RedEnvelopeId = RedEnvelopeId;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
