/*
 * Public fields carry another user's id, name and face image URL.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class GoOtherPersonChatEvent extends BaseEvent {
    public String id;
    public String name;
    public String faceUrl;
}
