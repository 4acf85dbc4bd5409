/*
 * Read-only holder of an order id and an untyped data object, with getters only.
 */
package com.p.component_data.bean;

public class WxPayInfo extends BaseData {
    private Object data;
    private long orderId;

    public Object getData() {
        return data;
    }

    public long getOrderId() {
        return orderId;
    }
}
