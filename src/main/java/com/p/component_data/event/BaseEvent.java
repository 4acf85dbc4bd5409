package com.p.component_data.event;

/**
 * Base of the app's EventBus events; type tells subscribers of the base class which one it is.
 */
public class BaseEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
