/*
 * Event holding a MicroInfo list set after construction; getMicroInfoList returns null until
 * setMicroInfoList has been called.
 */
package com.p.component_data.event;

import com.p.component_data.bean.MicroInfo;

import java.util.List;

public class ChatRoomMicChangeEvent extends BaseEvent {

    private List<MicroInfo> microInfoList;

    public void setMicroInfoList(List<MicroInfo> microInfoList) {
        this.microInfoList = microInfoList;
    }

    public List<MicroInfo> getMicroInfoList() {
        return microInfoList;
    }
}
