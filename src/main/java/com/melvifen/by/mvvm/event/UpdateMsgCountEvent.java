/*
 * Adds nothing to BaseEvent; subscribers distinguish it only by class.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class UpdateMsgCountEvent extends BaseEvent {
}
