/*
 * Wraps a BagListInfo payload in the data field on top of BaseData.
 */
package com.p.component_data.bean;

public class BagListBeanInfo extends BaseData {
    private BagListInfo data;

    public BagListInfo getData() {
        return data;
    }

    public void setData(BagListInfo data) {
        this.data = data;
    }
}
