package com.p.component_data.event;

import com.p.component_data.bean.BagListInfo;

/**
 * A gift from the bag was sent to sendPersonCount people, so the bag count drops by the gift's
 * use count for each of them.
 */
public class sendBagGiftSuccessEvent {
    private final BagListInfo.DataBean bagBean;
    private int sendPersonCount;

    public sendBagGiftSuccessEvent(BagListInfo.DataBean bagBean) {
        this.bagBean = bagBean;
    }

    public BagListInfo.DataBean getBagBean() {
        return bagBean;
    }

    public int getSendPersonCount() {
        return sendPersonCount;
    }

    public void setSendPersonCount(int sendPersonCount) {
        this.sendPersonCount = sendPersonCount;
    }
}
