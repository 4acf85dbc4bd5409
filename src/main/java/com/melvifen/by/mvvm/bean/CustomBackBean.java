/*
 * Wraps a single BackgroundImgList.DataBean entry from the shared data module, which is null until
 * filled in.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BackgroundImgList;
import com.p.component_data.bean.BaseData;

public class CustomBackBean extends BaseData {
    private BackgroundImgList.DataBean data;

    public BackgroundImgList.DataBean getData() {
        return data;
    }
}
