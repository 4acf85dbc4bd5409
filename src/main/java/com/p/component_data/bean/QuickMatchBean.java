package com.p.component_data.bean;

/**
 * The anchor that play/fastMatching matched to the chosen game, price and attributes.
 */
public class QuickMatchBean {
    private String userId;
    private String nickname;
    private String headPortrait;
    private int isFollow;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
