/*
 * Read-only rank entry of four Strings: head portrait, id, nickname and nobleMedal, each null when
 * unset.
 */
package com.p.component_data.bean;

public class VIPInChatRoomRankListBean {
    private String headPortrait;
    private String id;
    private String nickname;
    private String nobleMedal;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }
}
