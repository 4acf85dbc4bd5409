// Stand-in for TUIChat's InputMoreActionUnit (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.bean): one
// button of the input's "more" panel.
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Holds one button's id, icon resource id, name and click listener; nothing in this class acts on
 * a click.
 */
public class InputMoreActionUnit {
    private int actionId;
    private int iconResId;
    private String name;
    private OnActionClickListener onClickListener;

    public abstract class OnActionClickListener {
        public abstract void onClick();
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnActionClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
