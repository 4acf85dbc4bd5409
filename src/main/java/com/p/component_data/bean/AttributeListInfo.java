/*
 * Server answer whose data is a list of CommonContributeListBean entries.
 */
package com.p.component_data.bean;

import java.util.List;

public class AttributeListInfo extends BaseData {
    private List<CommonContributeListBean> data;

    public List<CommonContributeListBean> getData() {
        return data;
    }
}
