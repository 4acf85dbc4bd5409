/*
 * Adds nothing to BaseEvent; subscribers distinguish it only by its class.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class DrawDurationEvent extends BaseEvent {
}
