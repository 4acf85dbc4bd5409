package com.p.component_data.bean;

import android.view.View;

/**
 * Mutable holder for an action string, content, title, an icon resource id and a
 * View.OnClickListener. There is no constructor, so every value comes through a setter, and unset
 * fields are null or 0.
 */
public class InputAction {
    private String action;
    private String content;
    /**
     * Stays 0 until setIconResId is called. Android treats resource id 0 as no resource, so code
     * that loads the icon should skip 0.
     */
    private int iconResId;
    private String title;
    /**
     * Holds the listener by reference. As long as this object is reachable, whatever the listener
     * captures, such as a View, stays reachable too.
     */
    private View.OnClickListener onClickListener;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
