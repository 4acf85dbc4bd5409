/*
 * User profile entry with a signature, a birthday, an avatar, a nickname, a remark name, a noble
 * icon, a uid and a VIP level. isFollow is the only field with a setter, so a follow change can be
 * shown without reloading the entry.
 */
package com.p.component_data.bean;

public class CommenUserBean {
    private String autograph;
    /**
     * birthday is kept as a raw String, and nothing here parses it.
     */
    private String birthday;
    private String headPortrait;
    /**
     * isFollow is an int code and not a boolean. This class gives no meaning to its values.
     */
    private int isFollow;
    private String nickname;
    private String nobleIcon;
    /**
     * remarksName is stored apart from nickname, and this class does not say which of the two to
     * show.
     */
    private String remarksName;
    private String uid;
    private int vipLevel;

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public String getUid() {
        return uid;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
