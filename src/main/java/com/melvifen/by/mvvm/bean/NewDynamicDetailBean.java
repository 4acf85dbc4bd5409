/*
 * Wraps one DynamicBean from the shared data module as the payload of a BaseData response.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicBean;

public class NewDynamicDetailBean extends BaseData {
    private DynamicBean data;

    public DynamicBean getData() {
        return data;
    }
}
