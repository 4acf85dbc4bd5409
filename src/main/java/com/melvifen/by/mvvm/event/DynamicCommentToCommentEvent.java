/*
 * BaseEvent carrying an integer last id. The no-argument constructor leaves it at 0, and no setter
 * can change it later.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class DynamicCommentToCommentEvent extends BaseEvent {
    private int lastId;
    public DynamicCommentToCommentEvent(){}
    public DynamicCommentToCommentEvent(int lastId){
        this.lastId = lastId;
    }

    public int getLastId() {
        return lastId;
    }
}
