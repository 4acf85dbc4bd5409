/*
 * Adds a single string, data, to what MineInfo holds. The Parcel constructor passes everything to
 * MineInfo and leaves data null until setData is called.
 */
package com.p.component_data.bean;

import android.os.Parcel;

//第三方登录信息
public class ThirdPartiesBean extends MineInfo {
    /**
     * data : CODE_PLACEHOLDER
     * status : 1004
     */

    private String data;

    protected ThirdPartiesBean(Parcel in) {
        super(in);
    }


    public String getData() {
        return data;
    }

    public void setData(String code) {
        this.data = code;
    }

}
