package com.melvifen.by.mvvm.bean;

/**
 * Label whose id and name are fixed. Only checked can be set, and it starts false.
 */
public class DynamicLabelBean {
    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
