/*
 * Groups the login-related contracts: login and logout, device risk checks, QQ and WeChat
 * third-party login, and verify-login. Each group splits into a presenter that takes a request
 * map, a model that returns an RxJava Flowable, and a view that receives the result. Where a view
 * has an error callback, that callback takes the same type the model emits.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.DeviceInfoBean;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.ThirdPartiesBean;

import io.reactivex.Flowable;

import java.util.Map;

public class DoLoginContract {
    /**
     * Four actions share one presenter. The model's doLogin, doLoginNew and umengLogin all emit
     * LoginResult, while loginOut emits BaseData, which loginoutResult does not receive.
     */
    public interface LoginPresenter {
        void doLogin(Map<String, Object> body);
        void doLoginNew(Map<String, Object> body);
        void umengLogin(Map<String, Object> body);
        void loginOut();

    }

    public interface DevicePresenter {
        void riskCheck(Map<String, Object> body);
    }
    /**
     * deviceResult gets the unwrapped DeviceInfoBean, while deviceError gets the whole BaseObject
     * emitted by riskCheck.
     */
    public interface DeviceView {
        void deviceResult(DeviceInfoBean data);
        void deviceError(BaseObject<DeviceInfoBean> bean);
    }

    public interface LoginView {
        void loginResult(LoginResult data);
        void loginError(LoginResult data);
        void loginoutResult();
    }

    public interface DeviceModel {
        Flowable<BaseObject<DeviceInfoBean>> riskCheck(Map<String, Object> body);
    }

    /**
     * The QQ and WeChat views each receive the full BaseObject<ThirdPartiesBean> in a single
     * callback; neither declares a separate error method.
     */
    public interface qqLoginPresenter {
        void qqLoginReq(Map<String, Object> body);
    }

    public interface qqLoginView {
        void qqLoginResp(BaseObject<ThirdPartiesBean> bean);
    }

    public interface qqLoginModel {
        Flowable<BaseObject<ThirdPartiesBean>> qqLogin(Map<String, Object> body);
    }

    public interface WxLoginPresenter {
        void WxLoginReq(Map<String, Object> body);
    }

    public interface WxLoginView {
        void WxLoginResp(BaseObject<ThirdPartiesBean> bean);
    }

    public interface WxLoginModel {
        Flowable<BaseObject<ThirdPartiesBean>> wxLogin(Map<String, Object> body);
    }

    /**
     * Both presenter methods map to model calls of the same name that emit BaseObject<MineInfo>.
     * The view gets the bare MineInfo in loginResult and the whole wrapper in loginError.
     */
    public interface VerifyLoginPresenter {
        void verifyLogin(Map<String, Object> body);

        void verifyLoginNew(Map<String, Object> body);
    }

    public interface VerifyLoginView {
        void loginResult(MineInfo data);

        void loginError(BaseObject<MineInfo> bean);
    }

    public interface VerifyLoginModel {
        Flowable<BaseObject<MineInfo>> verifyLogin(Map<String, Object> body);

        Flowable<BaseObject<MineInfo>> verifyLoginNew(Map<String, Object> body);
    }

    public interface LoginModel {
        Flowable<LoginResult> doLogin(Map<String, Object> body);
        Flowable<LoginResult> doLoginNew(Map<String, Object> body);
        Flowable<LoginResult> umengLogin(Map<String, Object> body);
        Flowable<BaseData> loginOut();

    }

}
