/*
 * Response whose data is a single boolean. A primitive field defaults to false, so a response with
 * no data reads as false.
 */
package com.p.component_data.bean;

public class ChatShowBean extends BaseData {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
