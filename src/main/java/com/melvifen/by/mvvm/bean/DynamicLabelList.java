/*
 * Page of DynamicLabelBean items with a totalPage. Unlike most beans here, it has no BaseData
 * parent.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class DynamicLabelList {
    private List<DynamicLabelBean> list;
    private int totalPage;

    public List<DynamicLabelBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
