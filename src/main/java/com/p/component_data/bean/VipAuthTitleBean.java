/*
 * Title with a mutable checked flag; the one-argument constructor leaves checked false, the
 * two-argument one sets it, and the title cannot change afterwards.
 */
package com.p.component_data.bean;

public class VipAuthTitleBean {
    private String title;
    private boolean checked;

    public VipAuthTitleBean(String title) {
        this.title = title;
    }

    public VipAuthTitleBean(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
