/*
 * Loads the wallet through GetWalletInfoModel, built in the constructor, and passes the reply cast
 * to MyWalletInfo to the constructor's view; failures are ignored.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.model.GetWalletInfoModel;

import java.util.Map;

public class WalletPresenter extends CommentPresenter implements GetWalletContract.GetWalletPresenter {
    private GetWalletContract.GetWalletView mGetWalletView;
    private GetWalletContract.GetWalletModel mGetWalletModel;

    public WalletPresenter(GetWalletContract.GetWalletView view) {
        this.mGetWalletView = view;
        mGetWalletModel = new GetWalletInfoModel();
    }

    @Override
    public void getWalletInfo(Map<String, Object> params) {
        getCommenFlowable(mGetWalletModel.getWalletInfo(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes the model emits MyWalletInfo.
                mGetWalletView.reWalletInfo((MyWalletInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
