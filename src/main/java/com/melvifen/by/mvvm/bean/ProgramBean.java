/*
 * Holds one program's data as a plain mutable record, including fee counts with their links and a
 * list of gifts. Each accessor reads or writes exactly one field, and nothing is computed, checked
 * or copied. Until they are set, ints stay 0, Strings and the gift list stay null, and both flags
 * stay false. The nested GiftsBean is also the gift element type of ProgramDetailBean.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class ProgramBean {

    private String name;
    private String content;
    /**
     * pcId and id are separate ints; setting one leaves the other at its previous value, which is
     * 0 on a new object.
     */
    private int pcId;
    /**
     * calCount, calCountCat and calCountName are stored independently; setting the count does not
     * update the name or the category.
     */
    private int calCount;
    private int calCountCat;
    private String calCountName;
    /**
     * hostFeeNum and sponsorshipFeeNum are counts kept apart from their link Strings; a count of 0
     * does not clear the link.
     */
    private int hostFeeNum;
    private String hostFeeLink;
    private int sponsorshipFeeNum;
    private String sponsorshipFeeLink;
    /**
     * Held by reference: setGifts keeps the caller's list and getGifts returns that same instance,
     * so edits made through either are shared.
     */
    private List<GiftsBean> gifts;
    private int id;
    private String remark;
    private int status;
    private String playInfo;
    /**
     * Both flags start false; isOver is read through IsOver and written through setIsOver, and
     * isCheck through isCheck and setCheck.
     */
    private boolean isOver;
    private boolean isCheck;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public int getPcId() {
        return pcId;
    }

    public void setCalCount(int calCount) {
        this.calCount = calCount;
    }

    public int getCalCount() {
        return calCount;
    }

    public void setCalCountCat(int calCountCat) {
        this.calCountCat = calCountCat;
    }

    public int getCalCountCat() {
        return calCountCat;
    }

    public void setCalCountName(String calCountName) {
        this.calCountName = calCountName;
    }

    public String getCalCountName() {
        return calCountName;
    }

    /**
     * Passing null clears the list, and getGifts then returns null, so code iterating it must
     * check first.
     */
    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public boolean IsOver() {
        return isOver;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setHostFeeLink(String hostFeeLink) {
        this.hostFeeLink = hostFeeLink;
    }

    public String getHostFeeLink() {
        return hostFeeLink;
    }

    public void setHostFeeNum(int hostFeeNum) {
        this.hostFeeNum = hostFeeNum;
    }

    public int getHostFeeNum() {
        return hostFeeNum;
    }

    public void setSponsorshipFeeLink(String sponsorshipFeeLink) {
        this.sponsorshipFeeLink = sponsorshipFeeLink;
    }

    public String getSponsorshipFeeLink() {
        return sponsorshipFeeLink;
    }

    public void setSponsorshipFeeNum(int sponsorshipFeeNum) {
        this.sponsorshipFeeNum = sponsorshipFeeNum;
    }

    public int getSponsorshipFeeNum() {
        return sponsorshipFeeNum;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * One gift entry. giftPrice and orderNum are plain ints with no range check, so zero or
     * negative values pass through unchanged.
     */
    public static class GiftsBean {

        private int giftId;
        private int giftPrice;
        private String giftLink;
        private int orderNum;
        private String giftName;


        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setGiftLink(String giftLink) {
            this.giftLink = giftLink;
        }

        public String getGiftLink() {
            return giftLink;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftName() {
            return giftName;
        }


    }
}
