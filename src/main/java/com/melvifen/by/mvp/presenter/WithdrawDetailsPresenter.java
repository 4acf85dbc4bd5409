/*
 * Fetches the details of a withdrawal and the withdrawal history for one view. Unlike the other
 * presenters, it does not extend CommentPresenter. The constructor creates the model and stores
 * the view, so both are ready as soon as the object exists. Both requests subscribe on an IO
 * thread and deliver on the Android main thread, and they unwrap the BaseObject with getData
 * before calling the view. Failures are dropped by empty error callbacks.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;
import com.melvifen.by.mvp.contract.WithdrawDetailsContract;
import com.melvifen.by.mvp.model.WithdrawDetailsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WithdrawDetailsPresenter implements WithdrawDetailsContract.DetailsPresenter {

    private WithdrawDetailsContract.DetailsModel mDetailsModel;
    private WithdrawDetailsContract.DetailsView mDetailsView;

    public WithdrawDetailsPresenter(WithdrawDetailsContract.DetailsView detailsView) {
        mDetailsModel = new WithdrawDetailsModel();
        mDetailsView = detailsView;
    }

    /**
     * 提现详情
     **/
    @Override
    public void getWithdraw(Map<String, Object> params) {
        // The model's flowable emits a BaseObject wrapping WithdrawInfo, which MineSubscriber
        // hands to next.
        mDetailsModel.getWithdraw(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<WithdrawInfo>(){
                    @Override
                    public void next(BaseObject<WithdrawInfo> withdrawInfoBaseObject) {
                        mDetailsView.reWithdraw(withdrawInfoBaseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<WithdrawInfo> withdrawInfoBaseObject) {
                    }
                });
    }

    /**
     * 提现记录
     **/
    @Override
    public void getWithdrawalRecord(Map<String, Object> params) {
        mDetailsModel.getWithdrawalRecord(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<WithdrawListBean>(){
                    @Override
                    public void next(BaseObject<WithdrawListBean> withdrawalItemBaseObject) {
                        // The list bean is passed whole; the view handles its items and any empty
                        // list.
                        mDetailsView.reWithdrawList(withdrawalItemBaseObject.getData());
                    }
                    @Override
                    public void error(BaseObject<WithdrawListBean> withdrawalItemBaseObject) {
                    }
                });
    }
}
