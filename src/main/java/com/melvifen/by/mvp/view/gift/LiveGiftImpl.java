/*
 * FIFO queue of gift messages held while both banners are busy; saveGiftMsg appends and getGiftMsg
 * removes the oldest.
 */
package com.melvifen.by.mvp.view.gift;

import java.util.ArrayList;
import java.util.List;

class LiveGiftImpl {
    private List<LiveGiftMsg> giftMsgList = new ArrayList<>();

    LiveGiftImpl() {
        giftMsgList = new ArrayList<>();
    }

    /**
     * 保存礼物消息
     */
    void saveGiftMsg(LiveGiftMsg liveGiftMsg) {
        giftMsgList.add(liveGiftMsg);
    }

    /**
     * 返回存储的礼物消息
     */
    LiveGiftMsg getGiftMsg() {
        // An empty queue gives null, which callers read as no waiting gift.
        if (giftMsgList.isEmpty()) {
            return null;
        }
        LiveGiftMsg liveGiftMsg = giftMsgList.get(0);
        giftMsgList.remove(0);
        return liveGiftMsg;
    }
}
