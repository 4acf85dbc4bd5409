package com.melvifen.by.mvvm.event;

import com.p.component_data.bean.DynamicBean;

/**
 * Carries a changed dynamic back to the lists: type 0 replaces it, 1 removes it.
 */
public class RefreshDynmicListEvent {
    public int type;
    private int pos;
    private DynamicBean listBean;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public DynamicBean getListBean() {
        return listBean;
    }

    public void setListBean(DynamicBean listBean) {
        this.listBean = listBean;
    }
}
