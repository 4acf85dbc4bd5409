/*
 * Pairs a WalletListBean.ListBean with a mutable selection flag. Both are set at construction and
 * can be changed later, so a list item carries its selected state alongside the entry, which is
 * held by reference.
 */
package com.p.component_data.bean;

public class WalletListContanisSelectBean {

    private boolean isSelect;
    private WalletListBean.ListBean listBean;

    public WalletListContanisSelectBean(boolean isSelect,WalletListBean.ListBean listBean){
        this.isSelect = isSelect;
        this.listBean = listBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public WalletListBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(WalletListBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
