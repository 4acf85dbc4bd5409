/*
 * Holds one chat-room message: its type code, command string, sender and receiver, text or image,
 * gift, blind box, red envelope and decoration details, plus user level and VIP values. msgType
 * takes one of the int constants declared at the top, and cmd may take one of the String commands,
 * but the setters accept any value. Apart from isChatMsg, getSourceUserId and toString, every
 * method stores or returns a field as given.
 */
package com.melvifen.by.mvvm.bean;

import android.text.TextUtils;

public class MsgBean {

    /**
     * Message type codes run from 0 to 17 with no gaps. Because an unset msgType is 0, a fresh
     * MsgBean counts as TEXT_MSG.
     */
    public static final int TEXT_MSG = 0;
    public static final int JOIN_MSG = 1;
    public static final int SEND_GIFT_MSG = 2;
    public static final int SET_ADMIN_MSG = 3;
    public static final int CANCEL_ADMIN_MSG = 4;
    public static final int CLEAR_ALL_MSG = 5;
    public static final int SHOW_EMOJI_MSG = 6;
    public static final int SHOW_PROTOCOL = 7;
    public static final int SHOW_GIFT = 8;
    public static final int Collection = 9; //点亮收藏
    public static final int Privilege = 10;  //权利通知

    public static final int SHOW_Notice_MSG = 11; //显示通知
    public static final int SHOW_GET_RED_BAG = 12; //显示领取红包
    public static final int SHOW_SEND_RED_BAG = 13; //显示发送红包
    public static final int SHOW_SEND_RANDOM_NUMBER = 14; //发送房间随机数
    public static final int SHOW_ALL_BARRAGE = 15; //显示全部弹幕
    public static final int SHOW_BAN_CHAT = 16; //禁言


    /**
     * IMG_MSG takes the next code after 16, so a new type needs a value not already listed here.
     */
    public static final int IMG_MSG = 17;

    /**
     * The command strings pair by name with the first eight type codes, 0 to 7. No code in this
     * class maps one to the other, so cmd and msgType must be set separately.
     */
    public static final String TEXT_CMD = "textMSG";
    public static final String JOIN_CMD = "joinMSG";
    public static final String SEND_GIFT_CMD = "sendGiftCmd";
    public static final String SET_ADMIN_CMD = "setAdmin";
    public static final String CANCEL_ADMIN_CMD = "cancleAdmin";
    public static final String CLEAR_ALL_CMD = "ClearAllCmd";
    public static final String SHOW_EMOJI_CMD = "ShowEmojiCmd";
    public static final String SHOW_PROTOCOL_CMD = "ShowProtocol";


    private String msg;
    private String imageUrl;
    private String sendName;
    /**
     * sendUid and sendUserId are separate fields with separate accessors, as are sendName and
     * sendUsernickName; setting one does not fill the other.
     */
    private String sendUid;
    private String acceptUid;
    private String acceptName;
    private String cmd;
    private String avatarURL;
    private String cardName;
    private String cardImgUrl;
    private String svgaUrl;
    private String sendUsernickName;
    private String sendUserId;
    private String boxName;
    private String boxImg;
    private String boxEffect;
    /**
     * The source fields form a third identity beside sender and receiver, and only sourceUserId
     * has a fallback in its getter.
     */
    private String sourceHeadPortrait;
    private String sourceNickname;
    private String sourceUserId;
    private String headPortrait;
    /**
     * Set independently of cmd; isChatMsg reads only this field.
     */
    private int msgType;
    private int giftCount;
    private int imageWidth;
    private int imageHeight;
    private int level;
    private int vipLevel;
    private int pos;
    /**
     * The capitalised fields are assigned without this. in their setters because each parameter
     * name differs from the field in case.
     */
    private int RedEnvelopeNumber;
    private int GetEnvelopeNumber;
    private int charm;
    private int userGenre;
    /**
     * isNewUser and isVip are ints rather than booleans, unlike the isHide group below, and read 0
     * when unset.
     */
    private int isNewUser;
    private int isVip;
    private String nobleMedal;
    private String chatBubbleMark;
    /**
     * The boolean flags default to false, and their setters drop the is prefix, for example
     * setHide for isHide.
     */
    private boolean isHide;
    private boolean isCall;
    private boolean isBlindBox;
    private boolean isSpeakAll;

    public String getChatBubbleMark() {
        return chatBubbleMark;
    }

    public void setChatBubbleMark(String chatBubbleMark) {
        this.chatBubbleMark = chatBubbleMark;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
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

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUsernickName() {
        return sendUsernickName;
    }

    public void setSendUsernickName(String sendUsernickName) {
        this.sendUsernickName = sendUsernickName;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getRedEnvelopeNumber() {
        return RedEnvelopeNumber;
    }

    public void setRedEnvelopeNumber(int redEnvelopeNumber) {
        RedEnvelopeNumber = redEnvelopeNumber;
    }

    public int getGetEnvelopeNumber() {
        return GetEnvelopeNumber;
    }

    public void setGetEnvelopeNumber(int getEnvelopeNumber) {
        GetEnvelopeNumber = getEnvelopeNumber;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public boolean isSpeakAll() {
        return isSpeakAll;
    }

    public void setSpeakAll(boolean speakAll) {
        isSpeakAll = speakAll;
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
     * Prints only msg, sendName, sendUid, acceptUid, acceptName, cmd, avatarURL and msgType. Gift,
     * image, box and level fields are left out, so two different messages can print the same text.
     */
    @Override
    public String toString() {
        return "MsgBean{" +
                "msg='" + msg + '\'' +
                ", sendName='" + sendName + '\'' +
                ", sendUid='" + sendUid + '\'' +
                ", acceptUid='" + acceptUid + '\'' +
                ", acceptName='" + acceptName + '\'' +
                ", cmd='" + cmd + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", msgType=" + msgType +
                '}';
    }

    public String getAcceptUid() {
        return acceptUid;
    }

    public void setAcceptUid(String acceptUid) {
        this.acceptUid = acceptUid;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    /**
     * True for every msgType except SEND_GIFT_MSG. For example, 0 (text) and 17 (image) give true
     * and 2 gives false; codes outside the declared list also give true.
     */
    public boolean isChatMsg() {
        return getMsgType() != SEND_GIFT_MSG;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * giftCount accepts any int with no lower bound check and is 0 when unset.
     */
    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }


    public String getBoxEffect() {
        return boxEffect;
    }

    public void setBoxEffect(String boxEffect) {
        this.boxEffect = boxEffect;
    }

    public String getBoxImg() {
        return boxImg;
    }

    public void setBoxImg(String boxImg) {
        this.boxImg = boxImg;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    /**
     * isBlindBox is a separate flag from boxName, boxImg and boxEffect, so those strings can be
     * set while it stays false.
     */
    public boolean isBlindBox() {
        return isBlindBox;
    }

    public void setBlindBox(boolean blindBox) {
        isBlindBox = blindBox;
    }

    public int getUserGenre() {
        return userGenre;
    }

    public void setUserGenre(int userGenre) {
        this.userGenre = userGenre;
    }

    public boolean isCall() {
        return isCall;
    }

    public void setCall(boolean call) {
        isCall = call;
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

    /**
     * Returns the text "0" when the stored id is null or has length 0, and the stored id
     * otherwise. The field itself is not changed, so setSourceUserId(null) followed by this getter
     * yields "0".
     */
    public String getSourceUserId() {
        return TextUtils.isEmpty(sourceUserId)?"0":sourceUserId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
