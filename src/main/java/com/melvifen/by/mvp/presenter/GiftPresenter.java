/*
 * Loads the gift list through a GetGiftListModel created by setGetGiftListView and forwards it to
 * that view as a GiftListInfo. Calling getGiftList before the setter throws a NullPointerException
 * on the null model.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.mvp.contract.GetGiftListContract;
import com.melvifen.by.mvp.model.GetGiftListModel;

import java.util.Map;

public class GiftPresenter extends CommentPresenter implements GetGiftListContract.GetGiftListPresenter {
    private GetGiftListContract.GetGiftListView mGetGiftListView;
    private GetGiftListContract.GetGiftListModel mGetGiftListModel;

    public void setGetGiftListView(GetGiftListContract.GetGiftListView view) {
        mGetGiftListModel = new GetGiftListModel();
        this.mGetGiftListView = view;
    }

    @Override
    public void getGiftList(Map<String, Object> params) {
        getCommenFlowable(mGetGiftListModel.getGiftList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Throws a ClassCastException if the response is some other BaseData type;
                // failures delivered through error are ignored.
                mGetGiftListView.reGiftList((GiftListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
