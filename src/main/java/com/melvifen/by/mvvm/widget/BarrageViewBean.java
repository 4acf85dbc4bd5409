/*
 * Mutable holder with no logic of its own. BarrageView hands each instance to its ViewHolder
 * unchanged, as an Object, and the holder decides how the fields are shown.
 */
package com.melvifen.by.mvvm.widget;

/**
 * One barrage (danmaku) line: who sent it, their avatar, the text, and the background style.
 */
public class BarrageViewBean {

    private String nikeName;
    private String headPictureUrl;
    private String content;
    /**
     * No range is enforced here; it stays 0 until setBgType is called.
     */
    private int bgType;

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }
}
