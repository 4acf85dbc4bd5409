/*
 * BaseData subclass whose data is a MineInfo object, returned as stored.
 */
package com.p.component_data.bean;

public class UserInfo extends BaseData {
    private MineInfo data;

    public MineInfo getData() {
        return data;
    }
}
