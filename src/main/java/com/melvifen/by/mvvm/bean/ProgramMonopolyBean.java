/*
 * Holds one gift option with its price, a multiplier and descriptive text, as a plain mutable
 * record with no derived values.
 */
package com.melvifen.by.mvvm.bean;

public class ProgramMonopolyBean {
    private int id;
    private String describes;
    private int giftId;
    /**
     * giftPrice is an int with no check against zero or negative values.
     */
    private int giftPrice;
    private String giftName;
    private String giftImg;
    /**
     * times is a double and timesFee is a separate String; setting one never changes the other.
     */
    private double times;
    private String remark;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean isSelect;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


    /**
     * timesFee is declared at the end of the class; Java allows fields to follow the methods that
     * use them, so these accessors compile against it.
     */
    public void setTimesFee(String timesFee) {
        this.timesFee = timesFee;
    }

    public String getTimesFee() {
        return timesFee;
    }


    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGiftPrice() {
        return giftPrice;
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


    public void setTimes(double times) {
        this.times = times;
    }

    public double getTimes() {
        return times;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getDescribes() {
        return describes;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    private String timesFee;

}
