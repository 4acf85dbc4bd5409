package com.p.component_data.event;

/**
 * A payment result: code 0 is success, -1 a failure.
 */
public class PayEvent {
    public int code;
}
