/*
 * One user row with headPortrait, nickname and two separate id fields, id and userId. checked is
 * the only mutable value, false until setChecked is called.
 */
package com.p.component_data.bean;

public class InviteUserInfo {
    private String headPortrait;
    private String id;
    private String nickname;
    private String userId;
    private boolean checked;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
