/*
 * One selectable label. id, labelNo and name are read-only, while check defaults to false and
 * changes only through setCheck.
 */
package com.p.component_data.bean;

public class InterestBean {
    private String id;
    private String labelNo;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
