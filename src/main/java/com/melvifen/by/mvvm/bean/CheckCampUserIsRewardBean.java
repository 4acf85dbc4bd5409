/*
 * Wraps a single boolean result, which is false unless it was filled in.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class CheckCampUserIsRewardBean extends BaseData {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
