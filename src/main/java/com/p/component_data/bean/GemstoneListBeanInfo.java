/*
 * Holds the gift item list; the getter returns the stored list itself, so edits to it change this
 * object.
 */
package com.p.component_data.bean;

import java.util.List;

public class GemstoneListBeanInfo {
    private List<GemstoneBean> list;

    public List<GemstoneBean> getList() {
        return list;
    }

    public void setList(List<GemstoneBean> list) {
        this.list = list;
    }
}
