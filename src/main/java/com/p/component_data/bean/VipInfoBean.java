/*
 * Holds a user's membership info: the personal VipUserInfo record, a list of VipPriceBean entries,
 * and three flags for first purchase, valid membership and upgrade.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员信息
 */
public class VipInfoBean implements Serializable {

    /**
     * isFirst is a Boolean object, unlike the other two flags, so it can be null. Assigning
     * isIsFirst() to a boolean throws NullPointerException when it is null.
     */
    private Boolean isFirst;//是否首充 true true:首次充值
    private VipUserInfo userVip;//个人会员信息
    private List<VipPriceBean> vipList;//会员首日购买
    private boolean isVip;//是否是有效会员: true 是, false: 否
    private boolean isUpgrade;//是否升级: true 是, false: 否

    public Boolean isIsFirst() {
        return isFirst;
    }

    public void setIsFirst(Boolean isFirst) {
        this.isFirst = isFirst;
    }

    public VipUserInfo getUserVip() {
        return userVip;
    }

    public void setUserVip(VipUserInfo userVip) {
        this.userVip = userVip;
    }

    public List<VipPriceBean> getVipList() {
        return vipList;
    }

    public void setVipList(List<VipPriceBean> vipList) {
        this.vipList = vipList;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

}
