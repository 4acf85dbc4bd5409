/*
 * Event with one mutable open flag, which stays false until setOpen is called.
 */
package com.p.component_data.event;

public class ChatRoomGiftDialogEvent extends BaseEvent {

    private boolean isOpen;

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
