/*
 * Holds the BlackListBean entries of one answer in dataList.
 */
package com.p.component_data.bean;

import java.util.List;

public class BlackListResult {
    private List<BlackListBean> dataList;

    public List<BlackListBean> getDataList() {
        return dataList;
    }
}
