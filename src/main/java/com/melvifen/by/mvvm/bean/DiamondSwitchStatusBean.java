/*
 * Response wrapper whose single boolean payload defaults to false when unset.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class DiamondSwitchStatusBean extends BaseData {

    private boolean data;

    public void setData(boolean data) {
        this.data = data;
    }

    public boolean isData() {
        return data;
    }
}
