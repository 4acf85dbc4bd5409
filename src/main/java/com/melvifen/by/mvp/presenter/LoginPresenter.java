/*
 * Runs the login screen's server requests: an SMS code request, doLogin, doLoginNew and
 * umengLogin, plus WeChat and QQ third-party logins. The three direct logins share one model built
 * with the presenter and report to the same LoginView, calling loginResult on success and
 * loginError on failure. The SMS, WeChat and QQ models are created only when first needed: by
 * setMsgView, by WxLoginReq, and by the two-argument qqLoginReq. The direct requests subscribe on
 * the io scheduler and deliver on the main thread. The third-party logins go through the inherited
 * getDetailsFlowable and send both outcomes to a single callback.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_data.bean.ThirdPartiesBean;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvp.model.GetMsgModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends CommentPresenter implements  DoLoginContract.LoginPresenter, DoLoginContract.WxLoginPresenter , DoLoginContract.qqLoginPresenter{


    /**
     * Created with the presenter, so doLogin, doLoginNew and umengLogin need no setup call.
     */
    private DoLoginContract.LoginModel mLoginModel = new DoLoginModel();

    private DoLoginContract.LoginView mLoginView;

    /**
     * Built lazily by WxLoginReq as a DoLoginModel. That class is also assigned to the LoginModel
     * and qqLoginModel types.
     */
    private DoLoginContract.WxLoginModel mWxLoginModel;

    private DoLoginContract.WxLoginView mWxLoginView;

    private GetMsgContract.MsgModel mMsgModel;

    private GetMsgContract.MsgView mMsgView;

    /**
     * Both are set only by the two-argument qqLoginReq.
     */
    private DoLoginContract.qqLoginModel mQqLoginModel;
    private DoLoginContract.qqLoginView mQqLoginView;
    /**
     * The QQ and SMS views are not taken here; they arrive through qqLoginReq and setMsgView.
     */
    public LoginPresenter(DoLoginContract.LoginView loginView, DoLoginContract.WxLoginView wxLoginView) {
        mLoginView = loginView;
        mWxLoginView = wxLoginView;
    }

    public void setMsgView(GetMsgContract.MsgView msgView){
        this.mMsgModel = new GetMsgModel();
        this.mMsgView = msgView;
    }

    /**
     * Needs setMsgView first, because mMsgModel starts null. Unlike the login calls, a failure
     * here goes to a separate sendFail callback with no result.
     */
    public void getMsg(Map<String ,Object> params){
        mMsgModel.getMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData result) {

                          mMsgView.reMsg((SendMsgResult) result);
                    }

                    @Override
                    public void error(BaseData result) {
                        mMsgView.sendFail();
                    }
                });
    }

    @Override
    public void doLogin(Map<String, Object> params) {
        // Subscribes on the io scheduler and observes on the main thread, so view callbacks run on
        // the UI thread.
        mLoginModel
                .doLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData result) {
                        mLoginView.loginResult((LoginResult) result);
                    }

                    @Override
                    public void error(BaseData result) {
                        // The error result is also cast to LoginResult, so the failure payload
                        // must be that type for loginError to receive it.
                        mLoginView.loginError((LoginResult) result);
                    }
                });
    }

    @Override
    public void doLoginNew(Map<String, Object> params) {
        // Uses the same flow and callbacks as doLogin; only the model call differs. The view
        // therefore cannot tell which entry produced a result.
        mLoginModel.doLoginNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData result) {
                        mLoginView.loginResult((LoginResult) result);
                    }

                    @Override
                    public void error(BaseData result) {
                        mLoginView.loginError((LoginResult) result);
                    }
                });

    }

    @Override
    public void umengLogin(Map<String, Object> params) {
        // Also reports through loginResult and loginError, exactly like doLogin.
        mLoginModel
                .umengLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData result) {
                        mLoginView.loginResult((LoginResult) result);
                    }

                    @Override
                    public void error(BaseData result) {
                        mLoginView.loginError((LoginResult) result);
                    }
                });
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void WxLoginReq(Map<String, Object> params) {
        // The model is created on first use and reused on later calls.
        if (mWxLoginModel == null){
            mWxLoginModel = new DoLoginModel();
        }
        getDetailsFlowable(mWxLoginModel.wxLogin(params), new MineSubscriber<ThirdPartiesBean>() {
            @Override
            public void next(BaseObject<ThirdPartiesBean> result) {
                // Success and failure both call WxLoginResp with the wrapped BaseObject, so the
                // view must inspect the object to tell them apart.
                mWxLoginView.WxLoginResp(result);
            }

            @Override
            public void error(BaseObject<ThirdPartiesBean> result) {
                mWxLoginView.WxLoginResp(result);
            }
        });
    }

    /**
     * Sets up the QQ model, replaces the QQ view on every call, then delegates to the one-argument
     * overload.
     */
    public void qqLoginReq(Map<String, Object> params, DoLoginContract.qqLoginView qqLoginView) {
        if (mQqLoginModel == null){
            mQqLoginModel = new DoLoginModel();
        }
        this.mQqLoginView = qqLoginView;
        qqLoginReq(params);
    }

    @Override
    public void qqLoginReq(Map<String, Object> params) {
        // Reads mQqLoginModel and mQqLoginView without checks. Calling this overload before the
        // two-argument one therefore throws NullPointerException.
        getDetailsFlowable(mQqLoginModel.qqLogin(params), new MineSubscriber<ThirdPartiesBean>() {
            @Override
            public void next(BaseObject<ThirdPartiesBean> result) {
                // As with WeChat, both outcomes reach qqLoginResp with the full BaseObject.
                mQqLoginView.qqLoginResp(result);
            }

            @Override
            public void error(BaseObject<ThirdPartiesBean> result) {
                mQqLoginView.qqLoginResp(result);
            }
        });
    }

}
