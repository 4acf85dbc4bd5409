/*
 * Extends BaseData with a bare int payload, read by getData and 0 when absent.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class RoomIdByTypeBean extends BaseData {
    private int data;

    public int getData() {
        return data;
    }
}
