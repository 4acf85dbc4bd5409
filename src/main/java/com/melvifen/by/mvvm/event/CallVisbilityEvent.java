/*
 * Adds no fields to BaseEvent; receivers can tell it apart only by class.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class CallVisbilityEvent extends BaseEvent {
}
