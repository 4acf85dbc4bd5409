/*
 * Handles the login flow: sending a verification message and submitting the login, with each model
 * created by its setter together with its view. Unlike the other presenters, it does not extend
 * CommentPresenter and builds its RxJava chains itself. Each chain subscribes on the IO scheduler
 * and observes on the Android main thread, so view callbacks run on the UI thread. Both login
 * variants add the same simulator flag and report through the same loginResult and loginError
 * callbacks.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvp.model.GetMsgModel;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VerifyLoginPresenter implements GetMsgContract.MsgPresenter, DoLoginContract.VerifyLoginPresenter {
    private DoLoginContract.VerifyLoginModel mVerifyLoginModel;
    private DoLoginContract.VerifyLoginView mVerifyLoginView;
    private GetMsgContract.MsgModel mMsgModel;
    private GetMsgContract.MsgView mMsgView;

    public void setVerifyLoginView(DoLoginContract.VerifyLoginView verifyLoginView) {
        mVerifyLoginModel = new DoLoginModel();
        this.mVerifyLoginView = verifyLoginView;
    }

    public void setMsgView(GetMsgContract.MsgView msgView) {
        mMsgModel = new GetMsgModel();
        this.mMsgView = msgView;
    }


    /**
     * Requires setVerifyLoginView first. Mutates the caller's map: loginChannel is set to 1 only
     * when Utils.isSimulator() is true; otherwise the caller's value, or no key at all, is sent.
     */
    @Override
    public void verifyLogin(Map<String, Object> verifyLogin) {
        if(Utils.isSimulator()){
            verifyLogin.put("loginChannel", 1);
        }
        mVerifyLoginModel.verifyLogin(verifyLogin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MineSubscriber<MineInfo>() {
            @Override
            public void next(BaseObject<MineInfo> mineInfoBaseObject) {
                // The view gets the unwrapped MineInfo on success but the whole BaseObject on
                // failure, so the response's code and message stay available to it there.
                mVerifyLoginView.loginResult(mineInfoBaseObject.getData());
            }

            @Override
            public void error(BaseObject<MineInfo> object) {
                mVerifyLoginView.loginError(object);
            }

        });
    }

    /**
     * Same flow as verifyLogin, including the simulator flag and the callbacks; only the model
     * endpoint, verifyLoginNew, differs.
     */
    @Override
    public void verifyLoginNew(Map<String, Object> verifyLogin) {
        if(Utils.isSimulator()){
            verifyLogin.put("loginChannel", 1);
        }
        mVerifyLoginModel.verifyLoginNew(verifyLogin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MineSubscriber<MineInfo>() {
            @Override
            public void next(BaseObject<MineInfo> mineInfoBaseObject) {
                mVerifyLoginView.loginResult(mineInfoBaseObject.getData());
            }

            @Override
            public void error(BaseObject<MineInfo> object) {

                mVerifyLoginView.loginError(object);
            }
        });
    }

    @Override
    public void getMsg(Map<String, Object> map) {
        // Requires setMsgView first; success casts the data to SendMsgResult, while failure calls
        // sendFail with no payload.
        mMsgModel.getMsg(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mMsgView.reMsg((SendMsgResult) data);
            }

            @Override
            public void error(BaseData data) {
                mMsgView.sendFail();
            }
        });
    }


}
