/*
 * Pairs a list of RelationShipBean categories with both a total item count and a total page count.
 */
package com.p.component_data.bean;

import java.util.List;

public class RelationShipListInfo {
    private List<RelationShipBean> list;
    private int totalCount;
    private int totalPage;

    public List<RelationShipBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
