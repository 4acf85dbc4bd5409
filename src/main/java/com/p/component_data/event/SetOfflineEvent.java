/*
 * Marker event with no data; its type alone is the signal.
 */
package com.p.component_data.event;

public class SetOfflineEvent {

    public SetOfflineEvent() {
    }
}
