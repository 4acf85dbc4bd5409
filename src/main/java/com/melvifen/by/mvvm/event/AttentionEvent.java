/*
 * Adds no fields to BaseEvent, so only its class distinguishes it.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class AttentionEvent extends BaseEvent {
}
