/*
 * Wraps one page of relationship detail records in data. The sample shows the paging keys current,
 * pages, size and total around a records array, and getData() is null until set.
 */
package com.p.component_data.bean;

public class RelationShipDetailListBeanInfo extends BaseData {

    /**
     * data : {"current":1,"pages":1,"records":[{"id":1089,"userId":548570,"obtainType":3,"iconUrl":"123","title":"情侣11","richText":"<div color=\"red\">恭喜<\/div>","richTextType":1,"status":0,"createTime":"2022-07-01 09:40:32"}],"size":10,"total":1}
     */

    private RelationShipDetailListInfo data;

    public RelationShipDetailListInfo getData() {
        return data;
    }

    public void setData(RelationShipDetailListInfo data) {
        this.data = data;
    }
}
