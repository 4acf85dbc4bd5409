/*
 * An empty event with no fields: its type alone is the message receivers act on.
 */
package com.p.component_base.event;

public class ReceiveApplyMicEvent {
}
