package com.melvifen.by.mvp.view.banner;

/**
 * One page of the banner: its cover image, and what a tap opens (type 1 or 2, with content).
 */
public class BannerItem {
    private String bannerCover;
    private String content;
    private int type;

    public String getBannerCover() {
        return bannerCover;
    }

    public void setBannerCover(String bannerCover) {
        this.bannerCover = bannerCover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
