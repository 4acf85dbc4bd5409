/*
 * Declares only a view callback that receives an ApplyGameListBean.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.ApplyGameListBean;

public class ApplyGameListContract {

    public interface ApplyGameListView {
        void result(ApplyGameListBean bean);
    }
}
