/*
 * Loads the attribute list through BanyouModule and hands it to the view as an AttributeListInfo.
 * The view comes from setGetAttributeView, which must run before a result from getAttributeList
 * arrives.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AttributeListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetAttributeContract;

import java.util.Map;

public class AttributePresenter extends CommentPresenter {
    private GetAttributeContract.GetAttributeView mGetAttributeView;

    public void setGetAttributeView(GetAttributeContract.GetAttributeView view) {
        this.mGetAttributeView = view;
    }

    public void getAttributeList(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getAttributelist(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes the response is an AttributeListInfo; any other BaseData
                // subtype throws a ClassCastException here.
                mGetAttributeView.reAttributeList((AttributeListInfo) data);
            }

            // Empty, so failures are never reported to the view.
            @Override
            public void error(BaseData data) {
            }
        });
    }
}
