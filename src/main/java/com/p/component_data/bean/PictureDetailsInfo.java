/*
 * Holds a dynamic's text, its image list, the current page and a like flag with a like count.
 */
package com.p.component_data.bean;

import java.util.List;

public class PictureDetailsInfo {
    private String content;
    private int currentPage;
    private String dynamicId;
    private List<String> imgs;
    private int isZan;
    private int zanCount;

    public String getContent() {
        return content;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsZan() {
        return isZan;
    }

    public int getZanCount() {
        return zanCount;
    }

    /**
     * isZan and zanCount each have their own setter, and the class does not keep them consistent.
     * A caller that changes one must update the other itself.
     */
    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
