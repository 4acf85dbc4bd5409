/*
 * BaseEvent carrying a countdown time value in a public String field.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class CallCountDownTimeEvent extends BaseEvent {
    public String time;
}
