// Stand-in for TUIChat's InteraCardMsg (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.bean.message):
// the user card carried by an interaction message, as the sender writes it and the card row reads it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class InteraCardMsg {
    private String uid;
    private String nickname;
    private String headPortrait;
    private String autograph;
    private String age;
    private int gender;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /** 1 for male. */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
