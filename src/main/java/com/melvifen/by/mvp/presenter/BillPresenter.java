/*
 * Fetches the bill through BanyouModule's getBill and delivers it, cast to BillInfo, to the view
 * set by setGetBillView.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BillInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.model.GetBillContract;

import java.util.Map;

public class BillPresenter extends CommentPresenter {
    private GetBillContract.GetBillView mGetBillView;

    public void setGetBillView(GetBillContract.GetBillView view) {
        this.mGetBillView = view;
    }

    /**
     * setGetBillView must have been called before a result arrives, or next dereferences a null
     * view.
     */
    public void getBill(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getBill(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetBillView.reBill((BillInfo) data);
            }

            // Empty, so a failed request produces no call on the view.
            @Override
            public void error(BaseData data) {
            }
        });
    }
}
