/*
 * Wraps one page of relationship list entries in data, shaped like the detail variant with
 * current, pages, size, total and records.
 */
package com.p.component_data.bean;

public class RelationShipListBeanInfo extends BaseData {

    /**
     * data : {"current":1,"pages":1,"records":[{"doorType":1,"followTime":band,"userId":573339,"familyType":"girlfriend","familyUserId":571914}],"size":10,"total":1}
     */

    private RelationShipListInfo data;

    public RelationShipListInfo getData() {
        return data;
    }

    public void setData(RelationShipListInfo data) {
        this.data = data;
    }
}
