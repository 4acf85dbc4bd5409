package com.melvifen.by.mvvm.event;

/**
 * Carries which new-user tip was chosen (the type given to the constructor).
 */
public class NewUserJumpEvent {
    private final int type;

    public NewUserJumpEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
