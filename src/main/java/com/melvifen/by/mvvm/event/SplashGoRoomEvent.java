/*
 * Carries only a numeric room id in a public int, 0 when unset.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class SplashGoRoomEvent extends BaseEvent {
    public int roomid;
}
