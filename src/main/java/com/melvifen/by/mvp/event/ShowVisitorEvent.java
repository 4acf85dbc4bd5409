/*
 * BaseEvent subclass whose only payload is the public uid string.
 */
package com.melvifen.by.mvp.event;

import com.p.component_data.event.BaseEvent;

/*
 * function：显示访客通知
 */
public class ShowVisitorEvent extends BaseEvent {
    public String uid;
}
