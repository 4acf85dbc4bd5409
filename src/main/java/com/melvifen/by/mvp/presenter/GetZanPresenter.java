/*
 * Fetches the list of zans on a dynamic through a GetDynamicZansModel that setGetDynamicZanView
 * creates, then gives the view the result cast to DynamicsZanListInfo. setGetDynamicZanView must
 * run before getDynamicZanList, or the model field is still null.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;
import com.melvifen.by.mvp.model.GetDynamicZansModel;

import java.util.Map;

public class GetZanPresenter extends CommentPresenter implements GetDynamicZanContract.GetDynamicZanPresenter {
    private GetDynamicZanContract.GetDynamicZanView mGetDynamicZanView;
    private GetDynamicZanContract.GetDynamiZanModel mGetDynamiZanModel;

    public void setGetDynamicZanView(GetDynamicZanContract.GetDynamicZanView view) {
        // Because the model is created in the setter, each call replaces it with a fresh instance
        // along with the view.
        mGetDynamiZanModel = new GetDynamicZansModel();
        this.mGetDynamicZanView = view;
    }

    @Override
    public void getDynamicZanList(Map<String, Object> params) {
        getCommenFlowable(mGetDynamiZanModel.getDynamicZanList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicZanView.reDynamicZanList((DynamicsZanListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
