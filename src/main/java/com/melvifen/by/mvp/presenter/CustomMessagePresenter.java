/*
 * Fetches visitor information. setGetVisitInfoView creates the model and stores the view, and it
 * must run before getVisitInfo, which passes the request through the inherited getCommenFlowable
 * helper.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.VisitorInfo;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;

import java.util.Map;

public class CustomMessagePresenter extends CommentPresenter implements GetVisitInfoContract.GetVisitInfoPresenter {

    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel;
    private GetVisitInfoContract.GetVisitInfoView mGetVisitInfoView;


    public void setGetVisitInfoView(GetVisitInfoContract.GetVisitInfoView mGetVisitInfoView) {
        mGetVisitInfoModel = new GetVisitInfoModel();
        this.mGetVisitInfoView = mGetVisitInfoView;
    }

    @Override
    public void getVisitInfo(Map<String, Object> map, boolean isInitData) {
        // A success is cast to VisitorInfo before reaching reVisitInfo, while an error passes the
        // raw BaseData to the view's error callback.
        getCommenFlowable(mGetVisitInfoModel.getVisitInfo(map,false), new MySubscriber() {
            @Override
            public void next(BaseData data) {

                mGetVisitInfoView.reVisitInfo((VisitorInfo) data);
            }

            @Override
            public void error(BaseData data) {

                mGetVisitInfoView.error(data);
            }
        });
    }
}
