/*
 * Requests recharge payment info for two payment channels, the wallet summary and the user
 * profile, and delivers each successful response to a view attached through its setter. Recharge
 * and wallet calls go through the inherited getCommenFlowable. getUserInfo subscribes directly,
 * running the request on the RxJava io scheduler and its callbacks on the Android main thread.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.WxPayInfo;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.RechargeContract;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.model.RechargeModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RechargePresenter extends CommentPresenter implements RechargeContract.RechargePresenter, GetWalletContract.GetWalletPresenter {
    private RechargeContract.RechargeModel mRechargeModel;
    private GetUserInfoContract.GetUserModel mGetUserModel;
    private GetWalletContract.GetWalletModel mGetWalletModel;
    private GetWalletContract.GetWalletView mGetWalletView;
    private RechargeContract.RechargeView mRechargeView;
    private GetUserInfoContract.GetUserView mGetUserView;
    /**
     * Creates the wallet model too, although getWalletInfo also creates one lazily if this was
     * never called.
     */
    public void setGetWalletView(GetWalletContract.GetWalletView getWalletView) {
        mGetWalletModel = new GetWalletInfoModel();
        this.mGetWalletView = getWalletView;
    }

    /**
     * Required before rechargeByAli or rechargeByWx, which use both the model and the view set
     * here.
     */
    public void setRechargeView(RechargeContract.RechargeView rechargeView) {
        mRechargeModel = new RechargeModel();
        this.mRechargeView = rechargeView;
    }
    /**
     * Required before getUserInfo, which neither creates the model nor checks the view.
     */
    public void setUserInfoView(GetUserInfoContract.GetUserView getUserView) {
        mGetUserModel = new GetUserInfoModel();
        this.mGetUserView = getUserView;
    }

    @Override
    public void rechargeByAli(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mRechargeModel.rechargeByAli(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The Ali route expects AliPayInfo and the Wx route WxPayInfo; a mismatched
                // subtype throws ClassCastException.
                mRechargeView.reAliPayInfo((AliPayInfo) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void rechargeByWx(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mRechargeModel.rechargeByWx(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mRechargeView.reWxPayInfo((WxPayInfo) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void getWalletInfo(Map<String, Object> requestInfo) {
        // Lazy creation lets wallet info be fetched with no prior setter call.
        if (mGetWalletModel == null) {
            mGetWalletModel = new GetWalletInfoModel();
        }
        Flowable<BaseData> flowable = mGetWalletModel.getWalletInfo(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // With no wallet view set, the response is dropped instead of throwing, so the
                // request can run before a view is attached or with none at all.
                if (mGetWalletView != null) {
                    mGetWalletView.reWalletInfo((MyWalletInfo) baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public void getUserInfo(Map<String, Object> requestInfo) {
        Flowable<? extends BaseData> flowable = mGetUserModel.getUserInfo(requestInfo);
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings next and error back to it so the view
        // can be touched safely from UI code.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData data) {
                        // Assumes the user model emits UserInfo; another subtype would throw
                        // ClassCastException.
                        mGetUserView.reUserInfo((UserInfo) data);
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }
}
