/*
 * Submits a new dynamic from the parameter map through BanyouModule's addDynamic. It uses the
 * inherited getCommenFlowable with a MySubscriber and passes each successful BaseData to the view
 * given at construction.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.AddDynamicContract;

import java.util.Map;

public class AddDynamicPresenter extends CommentPresenter {
    private AddDynamicContract.AddDynamicView mAddDynamicView;

    public AddDynamicPresenter(AddDynamicContract.AddDynamicView view) {
        this.mAddDynamicView = view;
    }

    public void addDynamic(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().addDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mAddDynamicView.addDynamic(data);
            }

            // Left empty, so a failure delivered through error produces no call on the view.
            @Override
            public void error(BaseData data) {
            }
        });
    }
}
