/*
 * Drives the withdrawal screens: prepareWithdraw fetches the information shown before withdrawing,
 * and withdraw submits the withdrawal, each through its own model. Each setter creates its model
 * and stores its view, so it must be called before the matching request. Both requests go through
 * the base class's getCommenFlowable with a MySubscriber. Only withdraw reports failures back to
 * its view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.PrepareWithdrawInfo;
import com.melvifen.by.mvp.contract.PrepareWithdrawContract;
import com.melvifen.by.mvp.contract.WithdrawContract;
import com.melvifen.by.mvp.model.PrepareWithdrawModel;
import com.melvifen.by.mvp.model.WithdrawModel;

import java.util.Map;

public class WithDrawPresenter extends CommentPresenter implements PrepareWithdrawContract.PrepareWithdrawPresenter, WithdrawContract.WithdrawPresenter {

    private PrepareWithdrawContract.PrepareWithdrawModel mPrepareWithdrawModel;
    private PrepareWithdrawContract.PrepareWithdrawView mPrepareWithdrawView;
    private WithdrawContract.WithdrawModel mWithdrawModel;
    private WithdrawContract.WithdrawView mWithdrawView;

    public void setWithdrawView(WithdrawContract.WithdrawView view) {
        mWithdrawModel = new WithdrawModel();
        mWithdrawView = view;
    }

    public void setPrepareWithdrawView(PrepareWithdrawContract.PrepareWithdrawView view) {
        mPrepareWithdrawModel = new PrepareWithdrawModel();
        mPrepareWithdrawView = view;
    }

    /**
     * 提现信息
     **/
    @Override
    public void prepareWithdraw(Map<String, Object> params) {
        getCommenFlowable(mPrepareWithdrawModel.prepareWithdraw(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The preparation result is cast to PrepareWithdrawInfo; any other BaseData
                // subtype throws ClassCastException.
                mPrepareWithdrawView.repareResult((PrepareWithdrawInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * 提现
     **/
    @Override
    public void withdraw(Map<String, Object> params) {
        getCommenFlowable(mWithdrawModel.withdraw(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mWithdrawView.withdrawSuccess(data);
            }

            @Override
            public void error(BaseData data) {
                // The failed response is passed unchanged to withdrawFail, so the view receives
                // the server's failure data.
                mWithdrawView.withdrawFail(data);
            }
        });
    }
}
