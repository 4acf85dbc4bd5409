/*
 * Adds to BaseData a data payload typed as Object, so callers must cast it to use it.
 */
package com.p.component_data.bean;

public class PrepareWithdrawInfo extends BaseData {
    private Object data;

    public Object getData() {
        return data;
    }
}
