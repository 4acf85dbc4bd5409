/*
 * Wraps one UserReceiveGiftList.ListBean with a mutable select flag, so selection is tracked per
 * item without touching the wrapped entry, whose reference cannot be replaced.
 */
package com.p.component_data.bean;

public class UserReceiveGiftBean {
    private UserReceiveGiftList.ListBean list;
    private boolean select;

    public UserReceiveGiftBean(boolean select, UserReceiveGiftList.ListBean list) {
        this.select = select;
        this.list = list;
    }

    public UserReceiveGiftList.ListBean getList() {
        return list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
