/*
 * Profile fields (uid, nickname, headPortrait, age, autograph, gender) are filled through setters.
 * The class has no getters, so nothing in it reads them back. age is a String while gender is an
 * int.
 */
package com.p.component_data.bean;

public class InteraCardMsg {
    private String age;
    private String autograph;
    private int gender;
    private String headPortrait;
    private String nickname;
    private String uid;

    public void setAge(String age) {
        this.age = age;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
