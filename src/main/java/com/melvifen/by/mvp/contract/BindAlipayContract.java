/*
 * Declares only the view callback bindSuccess, which receives a BaseData.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class BindAlipayContract {

    public interface BindAlipayView {
        void bindSuccess(BaseData data);
    }
}
