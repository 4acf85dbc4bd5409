/*
 * Extends BaseData with one int money value, which is 0 when the field is absent.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class RedEnvelopeResult extends BaseData {
    private int money;

    public int getMoney() {
        return money;
    }
}
