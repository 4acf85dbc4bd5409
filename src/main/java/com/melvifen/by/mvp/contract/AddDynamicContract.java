/*
 * Declares only the view callback, which receives a BaseData result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class AddDynamicContract {

    public interface AddDynamicView {
        void addDynamic(BaseData data);
    }
}
