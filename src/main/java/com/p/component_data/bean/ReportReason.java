/*
 * Holds one report reason as an id string and an item text.
 */
package com.p.component_data.bean;

public class ReportReason {
    private String id;
    private String item;

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }
}
