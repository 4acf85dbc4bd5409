/*
 * Carries one custom chat message: a message type, sender and receiver identity, text or image
 * data, and gift, silence, card, red-envelope, VIP and audit fields, plus a generic payload data
 * of type T. Most fields are public and also have getters and setters, so they can be read
 * directly or through the accessors. Four fields are private and reachable only through their
 * accessors: giftCount, description, isNewUser and radioStationMicSwitch. toString leaves out the
 * image size and URL, the noble medal, the mic switch, the head portrait, the VIP fields and the
 * audit fields.
 */
package com.p.component_data.bean;

public class CustomMessage<T> {

    /**
     * Int codes 0 and 1 named for agreeing and disagreeing with an apply request. They are
     * compile-time constants, so classes that use them have the values inlined when they are
     * compiled.
     */
    public static final int AGREE_APPLY = 0;
    public static final int DISAGREE_APPLY = 1;
    /**
     * Typed as MsgType. Its accessors are named getmType and setmType, with a lowercase m after
     * get and set.
     */
    public MsgType mType;
    public String nickname;
    public String userId;
    public String head;
    public String gender;
    public String msgId;
    public String receivedId;
    public String text;
    public int imageWidth;
    public int imageHeight;
    public String processId;
    public String processName;
    /**
     * Private long, unlike the public int counters around it, so a gift total above
     * Integer.MAX_VALUE (2147483647) still fits. It is read and written only through getGiftCount
     * and setGiftCount.
     */
    private long giftCount;
    public int roomId;
    public int userGenre;
    /**
     * Stored as hidden but exposed as isHide() and setHide(), so the accessor property name is
     * hide, not hidden.
     */
    public boolean hidden;
    public String silenceName;
    public long silenceTime;
    public int level;
    public int charm;
    public int count;
    public String imgurl;
    private String description;
    public String cardName;
    public String cardImgUrl;
    public int type;     //聊天气泡下标
    public int microphoneNum;   //圈子电台，公麦人数
    /**
     * Typed as a String, while sourceUserId below is an int, so comparing the two IDs needs a
     * conversion.
     */
    public String sendUserId;      //发红包用户ID
    public String sendUserNickname;      //发红包用户名字
    public int RedEnvelopeNumber;      //发红包个数
    public int GetEnvelopeNumber;      //已获得红包个数
    public String sourceHeadPortrait;      //发红包用户头像
    public String sourceNickname;      //发红包用户Nickname
    public int sourceUserId;      //发红包用户Id
    public String nobleMedal;      //是否为贵族 当前用户头像边框
    private int isNewUser;      //是否为新用户？
    public String chatBubbleMark;     //对应的服务端的字段
    /**
     * An unset value reads 0, which matches neither documented code, 1 or 2.
     */
    private int radioStationMicSwitch;     //圈子电台主麦黑名单开关（1-开，2-关）
    public String headPortrait;     //用户头像
    public int isVip;   //是否是VIP
    public int vipLevel;    //VIP等级
    public String IMAuditContentType;      //语音、文本、图片
    public String IMAuditContent;      //对应内容

    /**
     * Null after the no-argument constructor. toString appends it through its own toString, or as
     * the text null when it is absent.
     */
    public T data;

    /**
     * Builds text such as CustomMessage{mType=..., nickname='Ann', ...}. String fields are wrapped
     * in single quotes, a null string prints as 'null', and numbers, booleans, sendUserId and data
     * are printed unquoted.
     */
    @Override
    public String toString() {
        return "CustomMessage{" +
                "mType=" + mType +
                ", nickname='" + nickname + '\'' +
                ", userId='" + userId + '\'' +
                ", head='" + head + '\'' +
                ", gender='" + gender + '\'' +
                ", msgId='" + msgId + '\'' +
                ", receivedId='" + receivedId + '\'' +
                ", text='" + text + '\'' +
                ", processId='" + processId + '\'' +
                ", processName='" + processName + '\'' +
                ", giftCount=" + giftCount +
                ", roomId=" + roomId +
                ", userGenre=" + userGenre +
                ", hidden=" + hidden +
                ", silenceName='" + silenceName + '\'' +
                ", silenceTime=" + silenceTime +
                ", level=" + level +
                ", charm=" + charm +
                ", count=" + count +
                ", description='" + description + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardImgUrl='" + cardImgUrl + '\'' +
                ", type=" + type +
                ", microphoneNum=" + microphoneNum +
                ", sendUserId=" + sendUserId +
                ", sendUserNickname='" + sendUserNickname + '\'' +
                ", RedEnvelopeNumber=" + RedEnvelopeNumber +
                ", GetEnvelopeNumber=" + GetEnvelopeNumber +
                ", sourceHeadPortrait='" + sourceHeadPortrait + '\'' +
                ", sourceNickname='" + sourceNickname + '\'' +
                ", sourceUserId=" + sourceUserId +
                ", isNewUser=" + isNewUser +
                ", chatBubbleMark='" + chatBubbleMark + '\'' +
                ", data=" + data +
                '}';
    }

    public CustomMessage() {

    }

    public long getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(long giftCount) {
        this.giftCount = giftCount;
    }

    public MsgType getmType() {
        return mType;
    }

    public void setmType(MsgType mType) {
        this.mType = mType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Sets only data; every other field keeps its default of null, 0 or false.
     */
    public CustomMessage(T t) {
        data = t;
    }

    public String getSilenceName() {
        return silenceName;
    }

    public void setSilenceName(String silenceName) {
        this.silenceName = silenceName;
    }

    public long getSilenceTime() {
        return silenceTime;
    }

    public void setSilenceTime(long silenceTime) {
        this.silenceTime = silenceTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserGenre() {
        return userGenre;
    }

    public void setUserGenre(int userGenre) {
        this.userGenre = userGenre;
    }

    public boolean isHide() {
        return hidden;
    }

    public void setHide(boolean hide) {
        this.hidden = hide;
    }

    public int getMicrophoneNum() {
        return microphoneNum;
    }

    public void setMicrophoneNum(int microphoneNum) {
        this.microphoneNum = microphoneNum;
    }

    public String getSendUserNickname() {
        return sendUserNickname;
    }

    public void setSendUserNickname(String sendUserNickname) {
        this.sendUserNickname = sendUserNickname;
    }

    public int getRedEnvelopeNumber() {
        return RedEnvelopeNumber;
    }

    /**
     * The assignment works without this. only because the parameter redEnvelopeNumber differs in
     * case from the field RedEnvelopeNumber. Renaming the parameter to match the field would turn
     * this line into a self-assignment.
     */
    public void setRedEnvelopeNumber(int redEnvelopeNumber) {
        RedEnvelopeNumber = redEnvelopeNumber;
    }

    public int getGetEnvelopeNumber() {
        return GetEnvelopeNumber;
    }

    /**
     * Same pattern as setRedEnvelopeNumber: the lowercase parameter name is what lets the
     * capitalized field GetEnvelopeNumber be assigned without this.
     */
    public void setGetEnvelopeNumber(int getEnvelopeNumber) {
        GetEnvelopeNumber = getEnvelopeNumber;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSourceHeadPortrait() {
        return sourceHeadPortrait;
    }

    public void setSourceHeadPortrait(String sourceHeadPortrait) {
        this.sourceHeadPortrait = sourceHeadPortrait;
    }

    public String getSourceNickname() {
        return sourceNickname;
    }

    public void setSourceNickname(String sourceNickname) {
        this.sourceNickname = sourceNickname;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    /**
     * Kept as an int rather than a boolean, with 0 as its value when never set.
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public int getRadioStationMicSwitch() {
        return radioStationMicSwitch;
    }

    public void setRadioStationMicSwitch(int radioStationMicSwitch) {
        this.radioStationMicSwitch = radioStationMicSwitch;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * The audit accessors keep the capitalized IM prefix from the field names IMAuditContentType
     * and IMAuditContent.
     */
    public String getIMAuditContentType() {
        return IMAuditContentType;
    }

    public void setIMAuditContentType(String IMAuditContentType) {
        this.IMAuditContentType = IMAuditContentType;
    }

    public String getIMAuditContent() {
        return IMAuditContent;
    }

    public void setIMAuditContent(String IMAuditContent) {
        this.IMAuditContent = IMAuditContent;
    }
}
