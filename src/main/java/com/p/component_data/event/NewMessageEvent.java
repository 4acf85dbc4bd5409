/*
 * Event reporting an unread count for one of four type values; both fields are public and mutable,
 * and toString prints them both.
 */
package com.p.component_data.event;

/**
 * 新消息被通知  统计获取
 */

public class NewMessageEvent {
    public enum type {
        Home, Play, Friend, Mine;
    }

    public type mType;
    public long unRead;

    public NewMessageEvent(type type, long unRead) {
        mType = type;
        this.unRead = unRead;
    }


    @Override
    public String toString() {
        return "NewMessageEvent{" +
                "mType=" + mType +
                ", unRead=" + unRead +
                '}';
    }
}
