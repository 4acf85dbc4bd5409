/*
 * Read-only holder of a single labelNo String with no setter.
 */
package com.p.component_data.bean;

public class UserInterestBean {
    private String labelNo;

    public String getLabelNo() {
        return labelNo;
    }
}
