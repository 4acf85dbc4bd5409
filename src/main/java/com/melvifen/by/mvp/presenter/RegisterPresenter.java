/*
 * Handles the verification-message request and account registration, each with a model created in
 * the constructor and a view passed into it. Both subscribe directly, doing the request on the
 * RxJava io scheduler and delivering results on the Android main thread.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.contract.RegisterContract;
import com.melvifen.by.mvp.model.GetMsgModel;
import com.melvifen.by.mvp.model.RegisterModel;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterPresenter implements GetMsgContract.MsgPresenter, RegisterContract.RegisterPresenter{
    private GetMsgContract.MsgModel mMsgModel;
    private RegisterContract.RegisterModel mRegisterModel;
    private GetMsgContract.MsgView mMsgView;
    private RegisterContract.RegisterView mRegisterView;

    /**
     * Both views are required up front, since there is no setter to attach them later and neither
     * request checks for null.
     */
    public RegisterPresenter(GetMsgContract.MsgView msgView, RegisterContract.RegisterView registerView) {
        mMsgModel = new GetMsgModel();
        mRegisterModel = new RegisterModel();
        mMsgView = msgView;
        mRegisterView = registerView;
    }

    @Override
    public void getMsg(Map<String, Object> requestInfo) {
        Flowable<? extends BaseData> flowable = mMsgModel.getMsg(requestInfo);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        mMsgView.reMsg((SendMsgResult) baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {
                        // A failed message request is reported through sendFail, and the error
                        // payload is not passed on.
                        mMsgView.sendFail();
                    }
                });
    }

    @Override
    public void startRegister(Map<String, Object> requestInfo) {
        // The caller's map is changed in place, so it must be mutable; an immutable map would
        // throw UnsupportedOperationException on put. On a simulator, loginChannel is set to 1,
        // overwriting any value the caller gave.
        if (Utils.isSimulator()) {
            requestInfo.put("loginChannel", 1);
        }
        // The device code comes from the application's getOaid on every registration, replacing
        // any regDeviceCode already in the map.
        requestInfo.put("regDeviceCode", BanyouApplication.getInstance().getOaid());
        Flowable<BaseData> flowable = mRegisterModel.startRegister(requestInfo);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // Assumes RegisterModel emits a LoginResult.
                        mRegisterView.reRegisterResult((LoginResult) baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }
}
