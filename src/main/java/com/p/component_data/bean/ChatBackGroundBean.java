/*
 * Chat background option with an image, a numeric id, a name and a required level. The selected
 * flag is the only field with a setter, so a caller can mark the chosen entry in a list.
 */
package com.p.component_data.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can pass through Java serialization, and selected
 * travels with the other fields.
 */
public class ChatBackGroundBean implements Serializable {
    private String background;
    private int bgdid;
    private String name;
    private int needLevel;
    private boolean selected;

    public String getBackground() {
        return background;
    }

    public int getBgdid() {
        return bgdid;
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
