/*
 * Holds the values of one barrage message: sender id, name and portrait, a nickname, description,
 * item name and gift icon, room id, several int type codes, level values and styling marks. It is
 * a plain mutable holder with no interface and no logic, and unset fields keep Java defaults: null
 * for strings and 0 for ints.
 */
package com.p.component_data.bean;

public class BarrageBean {
    private String itemName;
    /**
     * barrageType, type and bgType are separate int codes, and nothing here ties them together;
     * each is 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int barrageType;
    private String nickname;
    private String sendUserId;
    private String sendUserName;
    private String sendUserHeadPortrait;
    private String description;
    private int type;
    private int roomId;
    /**
     * random is kept as a String, and nothing in this class generates or checks it.
     */
    private String random;
    private int bgType;
    /**
     * mType has two accessor pairs, getMType/setMType and getmType/setmType, and both read and
     * write this same field, so a value set through either is visible through both.
     */
    private String mType;
    private int level;
    private int charmLevel;
    private String nobleMedal;
    private String chatBubbleMark;
    private String giftIcon;
    /**
     * isVip is an int rather than a boolean, so it can hold values other than 0 and 1; vipLevel is
     * stored separately and is not checked against it here.
     */
    private int isVip;
    private int vipLevel;

    public String getItemName() {
        return itemName;
    }


    public int getBarrageType() {
        return barrageType;
    }

    public void setBarrageType(int barrageType) {
        this.barrageType = barrageType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendUserHeadPortrait() {
        return sendUserHeadPortrait;
    }

    public void setSendUserHeadPortrait(String sendUserHeadPortrait) {
        this.sendUserHeadPortrait = sendUserHeadPortrait;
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

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getChatBubbleMark() {
        return chatBubbleMark;
    }

    public void setChatBubbleMark(String chatBubbleMark) {
        this.chatBubbleMark = chatBubbleMark;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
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
}
