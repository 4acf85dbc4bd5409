/*
 * Sends the bind request through BanyouModule and tells the view set by setBindAlipayView when the
 * server accepts it; failures are not reported.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.BindAlipayContract;

import java.util.Map;

public class ModifyPayPresenter extends CommentPresenter {
    private BindAlipayContract.BindAlipayView mBindAlipayView;

    public void setBindAlipayView(BindAlipayContract.BindAlipayView view) {
        this.mBindAlipayView = view;
    }

    public void bindAlipay(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().bindAlipay(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // mBindAlipayView is read only when the reply arrives, so setBindAlipayView must
                // have run before then.
                mBindAlipayView.bindSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
