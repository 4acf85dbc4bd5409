/*
 * Holds the detail of one program as a plain mutable record that does not extend ProgramBean. It
 * carries the same fields except pcId and isCheck, and adds an id, a name and a price for both the
 * host fee and the sponsorship fee. Every accessor reads or writes one field with no checks or
 * copies. Gifts reuse ProgramBean.GiftsBean, so the same gift list type is accepted by both
 * classes without conversion.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class ProgramDetailBean {
    private int id;
    private String name;
    private int status;
    private int calCount;
    private int calCountCat;
    private String calCountName;
    private String content;
    private List<ProgramBean.GiftsBean> gifts;
    /**
     * Written by setOver and read by isOver, whereas ProgramBean uses setIsOver and IsOver for its
     * flag of the same name.
     */
    private boolean isOver;
    private String playInfo;
    private String remark;
    /**
     * Integer rather than int, so it is null when no host fee id was set; assigning getHostFeeId
     * to an int unboxes it and throws NullPointerException on null.
     */
    private Integer hostFeeId;
    private String hostFeeName;
    /**
     * hostFeeNum and hostFeePrice are separate ints and nothing here multiplies them: a count of 3
     * at price 10 leaves no stored 30.
     */
    private int hostFeeNum;
    private String hostFeeLink;
    private int hostFeePrice;
    private int sponsorshipFeeNum;
    private String sponsorshipFeeLink;
    /**
     * Same nullable rule as hostFeeId: a new object returns null here, and unboxing that into an
     * int throws.
     */
    private Integer sponsorshipFeeId;
    private String sponsorshipFeeName;
    /**
     * As with the host fee, price and count are stored apart and both start at 0; any total has to
     * be computed outside this class.
     */
    private int sponsorshipFeePrice;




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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Keeps the given list itself, so a list also passed to a ProgramBean's setGifts is the same
     * instance in both, and edits show in both.
     */
    public void setGifts(List<ProgramBean.GiftsBean> gifts) {
        this.gifts = gifts;
    }

    public List<ProgramBean.GiftsBean> getGifts() {
        return gifts;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getPlayInfo() {
        return playInfo;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setHostFeeId(Integer hostFeeId) {
        this.hostFeeId = hostFeeId;
    }

    public Integer getHostFeeId() {
        return hostFeeId;
    }

    public void setHostFeeName(String hostFeeName) {
        this.hostFeeName = hostFeeName;
    }

    public String getHostFeeName() {
        return hostFeeName;
    }

    public void setHostFeeNum(int hostFeeNum) {
        this.hostFeeNum = hostFeeNum;
    }

    public int getHostFeeNum() {
        return hostFeeNum;
    }

    public void setHostFeeLink(String hostFeeLink) {
        this.hostFeeLink = hostFeeLink;
    }

    public String getHostFeeLink() {
        return hostFeeLink;
    }

    public void setHostFeePrice(int hostFeePrice) {
        this.hostFeePrice = hostFeePrice;
    }

    public int getHostFeePrice() {
        return hostFeePrice;
    }

    public void setSponsorshipFeeNum(int sponsorshipFeeNum) {
        this.sponsorshipFeeNum = sponsorshipFeeNum;
    }

    public int getSponsorshipFeeNum() {
        return sponsorshipFeeNum;
    }

    public void setSponsorshipFeeLink(String sponsorshipFeeLink) {
        this.sponsorshipFeeLink = sponsorshipFeeLink;
    }

    public String getSponsorshipFeeLink() {
        return sponsorshipFeeLink;
    }

    public void setSponsorshipFeeId(Integer sponsorshipFeeId) {
        this.sponsorshipFeeId = sponsorshipFeeId;
    }

    public Integer getSponsorshipFeeId() {
        return sponsorshipFeeId;
    }

    public void setSponsorshipFeeName(String sponsorshipFeeName) {
        this.sponsorshipFeeName = sponsorshipFeeName;
    }

    public String getSponsorshipFeeName() {
        return sponsorshipFeeName;
    }

    public void setSponsorshipFeePrice(int sponsorshipFeePrice) {
        this.sponsorshipFeePrice = sponsorshipFeePrice;
    }

    public int getSponsorshipFeePrice() {
        return sponsorshipFeePrice;
    }



}
