/*
 * Carries no data: a subscriber tells it apart by its class alone.
 */
package com.p.component_data.event;

public class RefreshHomeEvent {
}
