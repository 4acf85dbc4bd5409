/*
 * Plain data holder for one gift event, with a getter and setter for each field and no checks. In
 * the gift banners, giftId, sendUserId and receiveName identify a combo, and sendMoment is the
 * amount added to the shown "xN" count. receiveList decides single or multi-receiver display, and
 * isBlindBox picks between boxImg and giftImg. receiveName is the one field the banner code writes
 * back into a message.
 */
package com.melvifen.by.mvp.view.gift;

import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.MicroInfo;

import java.util.List;

/**
 * description: 列表礼物消息
 */
public class LiveGiftMsg {
    /**
     * 礼物数量
     */
    private int giftCount;
    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 礼物发送者名称
     */
    private String sendUserName;
    /**
     * 发送者Id
     */
    private String sendUserId;
    /**
     * 礼物图片
     */
    private String giftImg;
    /**
     * 礼物特效
     */
    private String giftEffect;
    /**
     * 礼物id
     */
    private long giftId;
    /**
     * 送出礼物连击
     */
    private long sendMoment;
    /**
     * 发送者头像url
     */
    private String sendUserHeadPortrait;
    /**
     * 接受者头像url
     */
    private String receiveHeadPortrait;
    /**
     * 礼物接收者名称
     */
    private String receiveName;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 房间号
     */
    private int roomId;
    /**
     * 麦位信息集合
     */
    private List<MicroInfo> chatHosts;
    /**
     * 等级
     */
    private int level;
    /**
     * 魅力等级
     */
    private int charmLevel;
    /**
     * 本地时间
     */
    private long localTime;
    /**
     * 礼物价格
     */
    private double giftPrice;
    /**
     * 接收者列表
     */
    private List<CustomGiftMsg.ReceiveListBean> receiveList;

    /**
     * 是否是盲盒 false-否，true是
     */
    private boolean isBlindBox;
    /**
     * 盲盒特效
     */
    private String boxEffect;
    /**
     * 盲盒图片
     */
    private String boxImg;
    /**
     * 盲盒名称
     */
    private String boxName;

    /**
     * 影子标记
     */
    private int shadowType;

    /**
     * 贵族勋章
     */
    private String nobleMedal;

    /**
     * 是否是会员
     */
    private int isVip;

    /**
     * vip等级
     */
    private int vipLevel;

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Shown as it is in the banner's sender name, with no length cut, unlike the receiver name.
     */
    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    /**
     * Compared with TextUtils.equals in isSameSenderAndGift, so two null ids count as the same
     * sender.
     */
    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    /**
     * A primitive long, so banner code compares ids with == and !=; a different id arriving during
     * a combo resets the count.
     */
    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    /**
     * Per-message increment, not a total: the banner keeps the running sum, e.g. messages of 3 and
     * 2 show x5.
     */
    public long getSendMoment() {
        return sendMoment;
    }

    public void setSendMoment(long sendMoment) {
        this.sendMoment = sendMoment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * May be empty on arrival; the banner then fills it by joining receiver names from getList
     * with no separator, before showing or comparing it.
     */
    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * Loaded with R.drawable.default_head as the fallback image, as is the receiver portrait.
     */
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

    public String getReceiveHeadPortrait() {
        return receiveHeadPortrait;
    }

    public void setReceiveHeadPortrait(String receiveHeadPortrait) {
        this.receiveHeadPortrait = receiveHeadPortrait;
    }

    /**
     * Returns the receiveList field; more than one entry makes the banner show the multi-mic label
     * and hide the receiver avatar.
     */
    public List<CustomGiftMsg.ReceiveListBean> getList() {
        return receiveList;
    }

    public void setList(List<CustomGiftMsg.ReceiveListBean> list) {
        this.receiveList = list;
    }

    public List<MicroInfo> getChatHosts() {
        return chatHosts;
    }

    public void setChatHosts(List<MicroInfo> chatHosts) {
        this.chatHosts = chatHosts;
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

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /**
     * Stored as a double; no rounding happens here.
     */
    public double getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    /**
     * Chooses the image only in setLiveGiftMsg; updateGiftMsg always loads getGiftImg when the
     * gift changes.
     */
    public boolean isBlindBox() {
        return isBlindBox;
    }

    public void setBlindBox(boolean blindBox) {
        isBlindBox = blindBox;
    }

    public String getBoxEffect() {
        return boxEffect;
    }

    public void setBoxEffect(String boxEffect) {
        this.boxEffect = boxEffect;
    }

    /**
     * Image URL used instead of giftImg when isBlindBox returns true.
     */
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

    public int getShadowType() {
        return shadowType;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    /**
     * Kept as an int rather than a boolean and returned unchanged.
     */
    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Stores the value as given; like every setter here it accepts zero or negative values.
     */
    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
