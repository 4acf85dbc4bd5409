/*
 * Server answer whose data is a single string, sent together with a long order id.
 */
package com.p.component_data.bean;

public class AliPayInfo extends BaseData {
    private String data;
    private long orderId;

    public String getData() {
        return data;
    }

    public long getOrderId() {
        return orderId;
    }
}
