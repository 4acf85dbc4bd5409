/*
 * Holds one gift message as a plain data bean: sender identity and levels, room, receiver name and
 * portraits, a contributor list, a host list, blind-box display fields and VIP data, plus a nested
 * DataList that pairs a receiver summary with the individual gifts sent. Each top-level field is
 * read and written through its own getter and setter, and no field depends on another. The
 * exceptions to plain storage are the count here and the gift ID in GiftDataList: both arrive as
 * strings and are parsed to numbers when set. ReceiveListBean and GiftDataList are static nested
 * types that can exist alone, while ContributeListBean is an inner class bound to an enclosing
 * instance.
 */
package com.p.component_data.bean;

import java.util.List;

public class CustomGiftMsg {
    private int level;
    private int charmLevel;
    private String sendUserId;
    private String nickname;
    /**
     * The only writer is setScount(String), so this stays 0.0 until a string has been parsed into
     * it.
     */
    private double scount;
    private String mType;
    private int roomId;
    /**
     * Elements are the inner ContributeListBean type declared at the end of this class, so each
     * element holds a reference to a CustomGiftMsg instance.
     */
    private List<ContributeListBean> contributeList;
    private String receiveName;
    private String sendUserHeadPortrait;
    private String receiveHeadPortrait;
    private List<MicroInfo> chatHosts;
    /**
     * Because of the is-prefix, the accessors are isBlindBox() and setBlindBox(), and the bean
     * property they form is named blindBox.
     */
    private boolean isBlindBox;
    private String boxEffect;
    private String boxImg;
    private String boxName;
    /**
     * Kept as an int rather than a boolean, and the setter stores any value without checking it.
     */
    private int isVip;
    private int vipLevel;
    private String nobleMedal;
    /**
     * The gift entries sit one level down, so callers reach them as getDataList().getDataList().
     */
    private DataList dataList;


    public CustomGiftMsg() {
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

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getScount() {
        return scount;
    }

    /**
     * Double.parseDouble turns "3" into 3.0 and "2.5" into 2.5. A null argument throws
     * NullPointerException, and text such as "abc" throws NumberFormatException; in both cases the
     * old value is kept. getScount returns the parsed double, not the original text, so formatting
     * like "03" is lost.
     */
    public void setScount(String scount) {
        this.scount = Double.parseDouble(scount);
    }

    /**
     * Getter and setter spell the property MType, with a capital M, for the field mType.
     */
    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<ContributeListBean> getContributeList() {
        return contributeList;
    }

    public void setContributeList(List<ContributeListBean> contributeList) {
        this.contributeList = contributeList;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getSendUserHeadPortrait() {
        return sendUserHeadPortrait;
    }

    public void setSendUserHeadPortrait(String sendUserHeadPortrait) {
        this.sendUserHeadPortrait = sendUserHeadPortrait;
    }

    public String getReceiveHeadPortrait() {
        return receiveHeadPortrait;
    }

    public void setReceiveHeadPortrait(String receiveHeadPortrait) {
        this.receiveHeadPortrait = receiveHeadPortrait;
    }

    public List<MicroInfo> getChatHosts() {
        return chatHosts;
    }

    public void setChatHosts(List<MicroInfo> chatHosts) {
        this.chatHosts = chatHosts;
    }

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

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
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

    public void setDataList(DataList dataList) {
        this.dataList = dataList;
    }


    public DataList getDataList() {
        return dataList;
    }

    /**
     * Both fields start null and nothing in this type creates them, so callers must check for null
     * before they use either.
     */
    public static class DataList {

        private ReceiveListBean chatGiftUserDto;
        private List<GiftDataList> dataList;

        public void setChatGiftUserDto(ReceiveListBean chatGiftUserDto) {
            this.chatGiftUserDto = chatGiftUserDto;
        }

        public ReceiveListBean getChatGiftUserDto() {
            return chatGiftUserDto;
        }

        public void setDataList(List<GiftDataList> dataList) {
            this.dataList = dataList;
        }

        public List<GiftDataList> getDataList() {
            return dataList;
        }


    }


    /**
     * Flat record of one gift event between a sender and a receiver. It holds their names, IDs and
     * portraits, the gift's image, name, count and price, a localTime stamp, and the same
     * blind-box fields as the outer class.
     */
    public static class ReceiveListBean {

        private String sendUserName;
        private String sendUserHeadPortrait;
        private String sendUserId;
        private String receiveId;
        private String giftImg;
        private String giftName;
        /**
         * Stored exactly as given; this class fixes no time unit or clock for it.
         */
        private long localTime;
        private String receiveName;
        private String receiveHeadPortrait;
        private int giftCount;
        /**
         * Kept as a double, so summing prices can carry binary rounding: for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double giftPrice;
        private boolean isBlindBox;
        private String boxEffect;
        private String boxImg;
        private String boxName;

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceiveHeadPortrait() {
            return receiveHeadPortrait;
        }

        public void setReceiveHeadPortrait(String receiveHeadPortrait) {
            this.receiveHeadPortrait = receiveHeadPortrait;
        }

        public long getLocalTime() {
            return localTime;
        }

        public void setLocalTime(long localTime) {
            this.localTime = localTime;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(double giftPrice) {
            this.giftPrice = giftPrice;
        }


        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public String getSendUserHeadPortrait() {
            return sendUserHeadPortrait;
        }

        public void setSendUserHeadPortrait(String sendUserHeadPortrait) {
            this.sendUserHeadPortrait = sendUserHeadPortrait;
        }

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

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }


        public boolean isBlindBox() {
            return isBlindBox;
        }

        /**
         * The is-prefixed field takes the same accessor pattern as the outer class, giving the
         * property name blindBox.
         */
        public void setBlindBox(boolean blindBox) {
            isBlindBox = blindBox;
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
    }

    /**
     * One gift entry in DataList's list: a count, an int shadowType code stored without
     * validation, the image, effect and name, a numeric ID and a price.
     */
    public static class GiftDataList {
        private int giftCount;
        private int shadowType;
        private String giftImg;
        private String giftEffect;
        private String giftName;
        /**
         * Held as a long, but the only writer is setGiftId(String), so the ID stays 0 until a
         * string is parsed into it.
         */
        private long giftId;
        private double giftPrice;

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftEffect(String giftEffect) {
            this.giftEffect = giftEffect;
        }

        public String getGiftEffect() {
            return giftEffect;
        }

        /**
         * Long.parseLong turns "1024" into 1024L. A null or empty string, a decimal such as "1.5",
         * or a value outside the long range throws NumberFormatException and leaves the previous
         * ID in place.
         */
        public void setGiftId(String giftId) {
            this.giftId = Long.parseLong(giftId);
        }

        public long getGiftId() {
            return giftId;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftPrice(double giftPrice) {
            this.giftPrice = giftPrice;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public int getShadowType() {
            return shadowType;
        }

        public void setShadowType(int shadowType) {
            this.shadowType = shadowType;
        }
    }

    /**
     * The empty body adds no members to CommonContributeListBean. Because the class is not static,
     * code outside CustomGiftMsg needs an enclosing instance to create one, as in msg.new
     * ContributeListBean().
     */
    public class ContributeListBean extends CommonContributeListBean {
    }
}
