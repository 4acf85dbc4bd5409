/*
 * Groups a name and an intro with two int ids, resId and resBigId, for one VIP detail item. All
 * four are set by the only constructor and can be changed afterwards through the setters.
 */
package com.p.component_data.bean;

public class VipDetailBean {

    private int resId;
    private int resBigId;
    private String name;
    private String intro;

    public VipDetailBean(int resId, int resBigId, String name, String intro) {
        this.resId = resId;
        this.resBigId = resBigId;
        this.name = name;
        this.intro = intro;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResBigId() {
        return resBigId;
    }

    public void setResBigId(int resBigId) {
        this.resBigId = resBigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
