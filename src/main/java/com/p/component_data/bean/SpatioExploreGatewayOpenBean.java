/*
 * Holds the close time for the entrance countdown, a random string and the type name. The sample
 * mType spatioExploreGatewayOpen is a MsgType constant name. closeTime is a long, so values beyond
 * the int range fit.
 */
package com.p.component_data.bean;

/**
 * 副本入口开启倒计时
 */
public class SpatioExploreGatewayOpenBean {

    /**
     * random : Fzq1eOnc9E4RUmvu45xQQw==
     * closeTime : 460873002
     * mType : spatioExploreGatewayOpen
     */

    private String random;
    private long closeTime;
    private String mType;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
