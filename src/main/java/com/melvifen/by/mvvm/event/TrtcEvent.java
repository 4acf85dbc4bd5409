/*
 * Carries one public boolean switch flag, false unless assigned.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class TrtcEvent extends BaseEvent {
    public boolean mSwitch;
}
