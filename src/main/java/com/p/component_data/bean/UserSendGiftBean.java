/*
 * Pairs one UserSendGiftList.ListBean with a selected flag, so a list of these can mark chosen
 * entries without changing the ListBean itself. Both values come from the only constructor and can
 * be replaced through the setters.
 */
package com.p.component_data.bean;

public class UserSendGiftBean {
    private boolean isSelect;
    private UserSendGiftList.ListBean listBean;

    public UserSendGiftBean(boolean isSelect, UserSendGiftList.ListBean listBean) {
        this.isSelect = isSelect;
        this.listBean = listBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public UserSendGiftList.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(UserSendGiftList.ListBean listBean) {
        this.listBean = listBean;
    }
}
