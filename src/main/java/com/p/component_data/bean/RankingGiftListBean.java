/*
 * Holds one row of a gift ranking: giver nickname, avatar, gift name and count.
 */
package com.p.component_data.bean;

public class RankingGiftListBean {
    private int giftCount;
    private String giftName;
    private String headPortrait;
    private String nickName;

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * headPortrait is the only value that can be replaced after loading.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
