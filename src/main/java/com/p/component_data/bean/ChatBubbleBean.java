/*
 * Chat bubble option with a String id, a mark, a name and a required level. The selected flag is
 * the only field with a setter, so a list can record which bubble is chosen.
 */
package com.p.component_data.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can travel through Java serialization with selected
 * included.
 */
public class ChatBubbleBean implements Serializable {
    private String chatBubbleId;
    private String chatBubbleMark;
    private String name;
    private int needLevel;
    private boolean selected;

    public String getChatBubbleId() {
        return chatBubbleId;
    }

    public String getChatBubbleMark() {
        return chatBubbleMark;
    }

    public String getName() {
        return name;
    }

    public int getNeedLevel() {
        return needLevel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
