/*
 * Declares only the view callback applySuccess, which is handed a BaseData.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class ApplyGameAnchorContract {

    public interface ApplyGameAnchorView {
        void applySuccess(BaseData data);
    }
}
