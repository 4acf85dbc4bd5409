/*
 * Extends BaseData with one string payload, returned unchanged by getData and null until set.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class MatchFindBean extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
