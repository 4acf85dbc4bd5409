/*
 * Pairs a gift name with a nickname; neither field has a setter.
 */
package com.p.component_data.bean;

public class AliPayBannerBean {
    private String giftName;
    private String nickname;

    public String getGiftName() {
        return giftName;
    }

    public String getNickname() {
        return nickname;
    }
}
