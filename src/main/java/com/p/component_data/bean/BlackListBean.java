/*
 * One black-list entry with headPortrait, nickName and userId strings; none of them has a setter.
 */
package com.p.component_data.bean;

public class BlackListBean {
    private String headPortrait;
    private String nickName;
    private String userId;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }
}
