package com.p.component_base.event;

/**
 * The gift count picked for sending, as the text the count field shows.
 */
public class GiftNumEvent {
    public String giftNum;

    public GiftNumEvent(String giftNum) {
        this.giftNum = giftNum;
    }
}
