/*
 * Pairs a list of RelationShipDetailBean with a total count. There is no page count, unlike
 * RelationShipListInfo.
 */
package com.p.component_data.bean;

import java.util.List;

public class RelationShipDetailListInfo {
    private List<RelationShipDetailBean> list;
    private int totalCount;

    public List<RelationShipDetailBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
