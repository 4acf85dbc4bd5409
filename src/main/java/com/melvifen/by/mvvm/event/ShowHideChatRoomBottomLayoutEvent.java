/*
 * BaseEvent holding a single show flag that stays false unless setShow(true) is called.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class ShowHideChatRoomBottomLayoutEvent extends BaseEvent {
    private boolean isShow;

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }
}
