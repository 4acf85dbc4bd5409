/*
 * Marker event with no data; its type alone is the signal.
 */
package com.p.component_data.event;

/**
 * 刷新数据
 */

public class FefreshDataEven {




    public FefreshDataEven() {
    }
}
