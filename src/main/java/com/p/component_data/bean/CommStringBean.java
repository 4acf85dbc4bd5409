/*
 * Response whose data is a single String.
 */
package com.p.component_data.bean;

public class CommStringBean extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
