/*
 * Event carrying a list position with a like count and a like flag; the no-arg constructor marks
 * it as having no position.
 */
package com.p.component_data.event;

public class HomeRecommendEvent extends BaseEvent {


    public HomeRecommendEvent() {
        position = -9;
    }

    private int position;
    private int zanCount;
    private int isZan;

    public HomeRecommendEvent(int position, int zanCount, int isZan) {
        this.position = position;
        this.zanCount = zanCount;
        this.isZan = isZan;
    }

    /**
     * Only the sentinel -9 counts as no position, so 0 is a real position, and -9 passed to the
     * full constructor also reads as none.
     */
    public boolean hasPosition() {
        return position != -9;
    }

    public int getPosition() {
        return position;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getIsZan() {
        return isZan;
    }
}
