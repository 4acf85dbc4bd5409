/*
 * Adds a data field holding the gift list to BaseData; callers reach items through
 * getData().getList().
 */
package com.p.component_data.bean;

public class GemstoneBeanInfo extends BaseData {

    private GemstoneListBeanInfo data;

    public GemstoneListBeanInfo getData() {
        return data;
    }

    public void setData(GemstoneListBeanInfo data) {
        this.data = data;
    }


}
