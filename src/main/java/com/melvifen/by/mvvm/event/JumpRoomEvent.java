/*
 * Public fields give a room id, a user id and a new-user flag.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class JumpRoomEvent extends BaseEvent {

    public int roomid;
    public String userid;
    public boolean isNewUser;
}
