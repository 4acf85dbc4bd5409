/*
 * Handles logout on the settings side by sending the request through a DoLoginModel and notifying
 * the login view once a response arrives. The model and the view are only assigned in
 * setLoginView, so that call must come before loginOut. Otherwise loginOut dereferences a null
 * model.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.model.DoLoginModel;

import java.util.Map;

public class AppSettingPresenter extends CommentPresenter implements DoLoginContract.LoginPresenter {

    private DoLoginContract.LoginModel mLoginModel;
    private DoLoginContract.LoginView mLoginView;

    /**
     * Each call creates a fresh DoLoginModel and replaces both the model and the view kept from
     * any earlier call.
     */
    public void setLoginView(DoLoginContract.LoginView loginView) {
        mLoginModel = new DoLoginModel();
        mLoginView = loginView;
    }

    @Override
    public void doLogin(Map<String, Object> map) {

    }

    @Override
    public void doLoginNew(Map<String, Object> map) {

    }

    @Override
    public void loginOut() {
        MySubscriber subscriber = new MySubscriber<BaseData>() {
            @Override
            public void next(BaseData baseData) {
                mLoginView.loginoutResult();
            }

            @Override
            public void error(BaseData baseData) {

            }
        };
        getCommenFlowable(mLoginModel.loginOut(), subscriber);
    }

    @Override
    public void umengLogin(Map<String, Object> map) {

    }

}
